package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.conform.components.CAttributes;

/**
 * Interface object that forwards the CAttributes calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class CAttributesFcItf
  extends BasicComponentInterface
  implements CAttributes
{

  private CAttributes impl;

  public CAttributesFcItf() {
    super();
  }
  public CAttributesFcItf(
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
    this.impl = (CAttributes)impl;
  }
}
