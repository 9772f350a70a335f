// Stand-in for the runtime's CloneableAttributeController (outside code): no member is called.
package org.objectweb.fractal.julia.control.attribute;

public interface CloneableAttributeController {
}
