// Stand-in for the component API's AttributeController (outside code): the type of "attribute-controller".
package org.objectweb.fractal.api.control;

public interface AttributeController {
}
