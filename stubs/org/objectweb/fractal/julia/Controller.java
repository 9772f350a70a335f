// Stand-in for the runtime's Controller (outside code).
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.factory.InstantiationException;

public interface Controller {
  void initFcController(InitializationContext ic) throws InstantiationException;
}
