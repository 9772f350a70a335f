// Stand-in for the membrane library's InterceptorDefAttributes (outside code): only the members this
// project calls.
package org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.api.control.AttributeController;

public interface InterceptorDefAttributes extends AttributeController {
  void setInterceptors(String interceptors);
}
