// Stand-in for the runtime's Template (outside code): the type of a template's "factory" and
// "/template" interfaces; no member is called.
package org.objectweb.fractal.julia.factory;

public interface Template {
}
