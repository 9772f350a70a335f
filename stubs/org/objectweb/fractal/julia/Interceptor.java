// Stand-in for the runtime's Interceptor (outside code): only the members this project calls.
package org.objectweb.fractal.julia;

public interface Interceptor extends Controller {
  Object getFcItfDelegate();

  void setFcItfDelegate(Object delegate);

  Object clone();
}
