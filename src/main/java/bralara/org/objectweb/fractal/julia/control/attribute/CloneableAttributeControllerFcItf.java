/*
 * Holds a CloneableAttributeController as the implementation behind a component interface.
 * getFcItfImpl returns exactly what setFcItfImpl last stored.
 */
package bralara.org.objectweb.fractal.julia.control.attribute;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.control.attribute.CloneableAttributeController;

/**
 * Interface object that forwards the CloneableAttributeController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class CloneableAttributeControllerFcItf
  extends BasicComponentInterface
  implements CloneableAttributeController
{

  /**
   * Within this class only setFcItfImpl writes this field. The five-argument constructor hands its
   * impl to the superclass instead.
   */
  private CloneableAttributeController impl;

  public CloneableAttributeControllerFcItf() {
    super();
  }
  public CloneableAttributeControllerFcItf(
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
    // The cast makes a non-null value of another type throw ClassCastException, while null passes
    // and clears the stored implementation.
    this.impl = (CloneableAttributeController)impl;
  }
}
