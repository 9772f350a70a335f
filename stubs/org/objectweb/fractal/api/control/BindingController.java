// Stand-in for the component API's BindingController (outside code): only the members this project calls.
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.NoSuchInterfaceException;

public interface BindingController {
  void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException;
}
