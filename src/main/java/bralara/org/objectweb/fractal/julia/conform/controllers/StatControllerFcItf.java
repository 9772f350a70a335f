/*
 * Exposes a stat controller through an interface object. getFcCounter asks the object stored by
 * setFcItfImpl and fails with NullPointerException while that object is null.
 */
package bralara.org.objectweb.fractal.julia.conform.controllers;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.conform.controllers.StatController;

/**
 * Interface object that forwards the StatController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class StatControllerFcItf
  extends BasicComponentInterface
  implements StatController
{

  private StatController impl;

  public StatControllerFcItf() {
    super();
  }
  public StatControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public int getFcCounter(String name) {
      // A null impl means the complementary interface is not bound yet. The call is then stopped
      // with a NullPointerException that carries a message, before any delegate is reached.
      if (impl != null)
      {   int _juliacres;
          _juliacres = impl.getFcCounter(name);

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
    // A non-null object that is not a StatController throws ClassCastException.
    this.impl = (StatController)impl;
  }
}
