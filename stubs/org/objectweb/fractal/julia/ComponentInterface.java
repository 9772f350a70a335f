// Stand-in for the runtime's ComponentInterface (outside code): an interface object with a call target.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.Interface;

public interface ComponentInterface extends Interface {
  Object getFcItfImpl();

  void setFcItfImpl(Object impl);
}
