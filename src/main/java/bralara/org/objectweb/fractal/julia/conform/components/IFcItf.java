/*
 * Forwards each call made on a component interface to a target object held in impl. Callers can
 * keep this object while the target behind it is set or replaced through setFcItfImpl. Each of the
 * ten two-argument n overloads and ten one-argument m overloads first checks impl. When impl is
 * null the overload throws a NullPointerException whose message says the complementary interface
 * is not bound; otherwise it passes its arguments through unchanged and returns the target's
 * result as is. Owner, name, type and the internal flag go only to the BasicComponentInterface
 * constructor.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.conform.components.I;

public class IFcItf
  extends BasicComponentInterface
  implements I
{

  /**
   * Call target for every forwarding method. It is null until setFcItfImpl receives an object, and
   * null again if it is given null; in either case calls throw instead of forwarding.
   */
  private I impl;

  /**
   * Leaves impl null, so every n and m call throws until setFcItfImpl installs a target.
   */
  public IFcItf() {
    super();
  }
  public IFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    // The superclass hands impl to setFcItfImpl, so it is the call target from the start.
    super(owner,name,type,isInternal,impl);
  }

    /**
     * The null check comes before the call, so an unbound interface fails with the descriptive
     * message instead of a bare dereference error. The target's result is held in a local and
     * returned unchanged.
     */
    public short n(short x, float y) {
      if (impl != null)
      {   short _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * The n overloads differ only in parameter types, which Java resolves at compile time. For
     * example, n(1, 2L) lands here and reaches the target's n(int, long), not the n(long, int)
     * overload further down.
     */
    public int n(int x, long y) {
      if (impl != null)
      {   int _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public char n(char x, double y) {
      if (impl != null)
      {   char _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public byte n(byte x, String y) {
      if (impl != null)
      {   byte _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * The array argument and the array result are passed by reference, so caller and target share
     * the same String[] instance and no copy is made here.
     */
    public String[] n(String[] x, boolean y) {
      if (impl != null)
      {   String[] _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public String n(String x, byte y) {
      if (impl != null)
      {   String _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public double n(double x, char y) {
      if (impl != null)
      {   double _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public float n(float x, short y) {
      if (impl != null)
      {   float _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * Argument order matters for overload choice: n(2L, 1) resolves to this long-then-int
     * overload, mirroring n(int, long) above.
     */
    public long n(long x, int y) {
      if (impl != null)
      {   long _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public boolean n(boolean x, String[] y) {
      if (impl != null)
      {   boolean _juliacres;
          _juliacres = impl.n( x,  y);

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * The m overloads return nothing but keep the same null check and message as n, so an unbound
     * interface fails the same way whichever overload is called.
     */
    public void m(char x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(short x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(int x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(byte x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(boolean x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    /**
     * Array argument is handed to the target by reference, so changes the target makes to its
     * elements are visible to the caller.
     */
    public void m(String[] x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(String x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(double x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(float x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public void m(long x) {
      if (impl != null)
      {
        
          impl.m(x);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  /**
   * Returns the current target, which is null when none has been set.
   */
  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // The cast throws ClassCastException for an object that does not implement I. A null argument
    // passes the cast and leaves the interface unbound.
    this.impl = (I)impl;
  }
}
