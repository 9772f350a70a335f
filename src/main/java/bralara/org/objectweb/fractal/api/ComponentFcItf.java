/*
 * Forwards getFcInterface and getFcInterfaces to the Component held in impl, while
 * BasicComponentInterface keeps the owner, name, type and internal flag. setFcItfImpl stores the
 * target and getFcItfImpl returns it.
 */
package bralara.org.objectweb.fractal.api;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;

/**
 * Interface object that forwards the Component calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class ComponentFcItf
  extends BasicComponentInterface
  implements Component
{

  /**
   * Null means unbound, and both forwarding methods then throw NullPointerException.
   */
  private Component impl;

  public ComponentFcItf() {
    super();
  }
  public ComponentFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // All five values go to the superclass constructor; this constructor does not assign impl
    // itself.
    super(owner,name,type,isInternal,impl);
  }

    public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
      if (impl != null)
      {   Object _juliacres;
          _juliacres = impl.getFcInterface(interfaceName);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public Object[] getFcInterfaces() {
      if (impl != null)
      {   Object[] _juliacres;
          _juliacres = impl.getFcInterfaces();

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
    // An object that is not a Component fails the cast with ClassCastException; null is accepted
    // and leaves the interface unbound.
    this.impl = (Component)impl;
  }
}
