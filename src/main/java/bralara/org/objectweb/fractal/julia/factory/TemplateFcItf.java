package bralara.org.objectweb.fractal.julia.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.factory.Template;

/**
 * Interface object that forwards the Template calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class TemplateFcItf
  extends BasicComponentInterface
  implements Template
{

  private Template impl;

  public TemplateFcItf() {
    super();
  }
  public TemplateFcItf(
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
    this.impl = (Template)impl;
  }
}
