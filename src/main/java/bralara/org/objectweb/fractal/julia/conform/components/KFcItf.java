/*
 * Forwards set and get to a target held in impl. When no target is installed, both throw a
 * NullPointerException saying the complementary interface is not bound. setFcItfImpl installs or
 * replaces the target, casting it to K.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.conform.components.K;

public class KFcItf
  extends BasicComponentInterface
  implements K
{

  private K impl;

  public KFcItf() {
    super();
  }
  public KFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    /**
     * The boolean is passed on unchanged; without a target, nothing is forwarded and the call
     * throws.
     */
    public void set(boolean x) {
      if (impl != null)
      {
        
          impl.set(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * Returns exactly what the target's get returns; the null check comes first so an unbound
     * interface fails with a clear message.
     */
    public boolean get() {
      if (impl != null)
      {   boolean _juliacres;
          _juliacres = impl.get();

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
    // The cast throws ClassCastException for an object that is not a K; null is accepted and
    // leaves the interface unbound.
    this.impl = (K)impl;
  }
}
