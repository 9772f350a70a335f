/*
 * Forwards addFcSubComponent to the ContentController held in impl, and throws
 * NullPointerException when impl is null. setFcItfImpl and getFcItfImpl write and read that field,
 * so the forwarding method depends on setFcItfImpl having been called.
 */
package bralara.org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object that forwards the ContentController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class ContentControllerFcItf
  extends BasicComponentInterface
  implements ContentController
{

  /**
   * The target of addFcSubComponent; null means unbound.
   */
  private ContentController impl;

  public ContentControllerFcItf() {
    super();
  }
  public ContentControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public void addFcSubComponent(Component subComponent) throws NoSuchInterfaceException {
      if (impl != null)
      {
        
          // The subcomponent is passed as is, and a NoSuchInterfaceException from the target
          // reaches the caller.
          impl.addFcSubComponent(subComponent);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // A non-ContentController fails the cast with ClassCastException; null unbinds.
    this.impl = (ContentController)impl;
  }
}
