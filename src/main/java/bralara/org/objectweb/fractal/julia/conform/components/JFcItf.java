package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.conform.components.J;

/**
 * Interface object that forwards the J calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class JFcItf
  extends BasicComponentInterface
  implements J
{

  private J impl;

  public JFcItf() {
    super();
  }
  public JFcItf(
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
    this.impl = (J)impl;
  }
}
