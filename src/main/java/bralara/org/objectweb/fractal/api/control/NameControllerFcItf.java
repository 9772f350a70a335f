/*
 * Forwards reads and writes of a component name to the NameController held in impl, and throws
 * NullPointerException when impl is null. setFcItfImpl and getFcItfImpl manage that field, which
 * both getFcName and setFcName read.
 */
package bralara.org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object that forwards the NameController calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class NameControllerFcItf
  extends BasicComponentInterface
  implements NameController
{

  /**
   * The target of both name methods; null means unbound.
   */
  private NameController impl;

  public NameControllerFcItf() {
    super();
  }
  public NameControllerFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public String getFcName() {
      if (impl != null)
      {   String _juliacres;
          // Returns the target's value unchanged, null included.
          _juliacres = impl.getFcName();

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void setFcName(String name) {
      if (impl != null)
      {
        
          // The name, null included, goes to the target without any check here.
          impl.setFcName(name);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // A non-NameController fails the cast with ClassCastException; null unbinds.
    this.impl = (NameController)impl;
  }
}
