// Stand-in for the component API's Type (outside code).
package org.objectweb.fractal.api;

public interface Type {
}
