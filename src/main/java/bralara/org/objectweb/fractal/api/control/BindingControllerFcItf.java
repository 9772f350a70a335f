/*
 * Forwards bindFc to the BindingController held in impl, and throws NullPointerException when impl
 * is null. setFcItfImpl and getFcItfImpl write and read that one field, which is the wrapper's
 * only state of its own.
 */
package bralara.org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object that forwards the BindingController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class BindingControllerFcItf
  extends BasicComponentInterface
  implements BindingController
{

  /**
   * The target of bindFc; null means unbound.
   */
  private BindingController impl;

  public BindingControllerFcItf() {
    super();
  }
  public BindingControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
      if (impl != null)
      {
        
          // Both arguments are passed through unchanged, and a NoSuchInterfaceException from the
          // target reaches the caller.
          impl.bindFc(clientItfName,  serverItf);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // A non-BindingController fails the cast with ClassCastException; null unbinds.
    this.impl = (BindingController)impl;
  }
}
