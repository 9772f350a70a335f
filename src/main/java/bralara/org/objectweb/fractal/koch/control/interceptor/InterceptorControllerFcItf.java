package bralara.org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.koch.control.interceptor.InterceptorController;

/**
 * Interface object that forwards the InterceptorController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class InterceptorControllerFcItf
  extends BasicComponentInterface
  implements InterceptorController
{

  private InterceptorController impl;

  public InterceptorControllerFcItf() {
    super();
  }
  public InterceptorControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    this.impl = (InterceptorController)impl;
  }
}
