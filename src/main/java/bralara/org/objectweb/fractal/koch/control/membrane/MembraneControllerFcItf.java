/*
 * Exposes a membrane controller through an interface object. getFcMembrane returns the component
 * given by the implementation stored with setFcItfImpl, and throws NullPointerException while that
 * implementation is null.
 */
package bralara.org.objectweb.fractal.koch.control.membrane;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.koch.control.membrane.MembraneController;

/**
 * Interface object that forwards the MembraneController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class MembraneControllerFcItf
  extends BasicComponentInterface
  implements MembraneController
{

  private MembraneController impl;

  public MembraneControllerFcItf() {
    super();
  }
  public MembraneControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public Component getFcMembrane() {
      // The check runs on every call, so an implementation set after construction is picked up,
      // and a later null is stopped again.
      if (impl != null)
      {   Component _juliacres;
          _juliacres = impl.getFcMembrane();

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // A non-null object of another type throws ClassCastException.
    this.impl = (MembraneController)impl;
  }
}
