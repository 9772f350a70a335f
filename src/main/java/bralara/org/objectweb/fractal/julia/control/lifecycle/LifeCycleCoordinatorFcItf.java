/*
 * Exposes a lifecycle coordinator through an interface object. getFcState and startFc pass
 * straight to the implementation set by setFcItfImpl. Both throw NullPointerException with the
 * same message while that implementation is null.
 */
package bralara.org.objectweb.fractal.julia.control.lifecycle;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

/**
 * Interface object that forwards the LifeCycleCoordinator calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class LifeCycleCoordinatorFcItf
  extends BasicComponentInterface
  implements LifeCycleCoordinator
{

  private LifeCycleCoordinator impl;

  public LifeCycleCoordinatorFcItf() {
    super();
  }
  public LifeCycleCoordinatorFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public String getFcState() {
      if (impl != null)
      {   String _juliacres;
          // The state string comes from the implementation unchanged, and this object keeps no
          // state of its own.
          _juliacres = impl.getFcState();

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void startFc() {
      if (impl != null)
      {
        
          // Only the null check runs before startFc is forwarded. Any exception from the
          // implementation reaches the caller.
          impl.startFc();

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // Null is accepted and makes later calls fail, while a non-null object of another type throws
    // ClassCastException.
    this.impl = (LifeCycleCoordinator)impl;
  }
}
