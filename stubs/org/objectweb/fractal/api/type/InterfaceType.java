// Stand-in for the component API's InterfaceType (outside code).
package org.objectweb.fractal.api.type;

import org.objectweb.fractal.api.Type;

public interface InterfaceType extends Type {
}
