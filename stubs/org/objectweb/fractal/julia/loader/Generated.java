// Stand-in for the runtime's Generated marker (outside code).
package org.objectweb.fractal.julia.loader;

public interface Generated {
  String getFcGeneratorParameters();
}
