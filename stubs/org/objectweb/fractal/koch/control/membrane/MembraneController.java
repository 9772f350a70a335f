// Stand-in for the membrane library's MembraneController (outside code).
package org.objectweb.fractal.koch.control.membrane;

import org.objectweb.fractal.api.Component;

public interface MembraneController {
  Component getFcMembrane();
}
