package bralara.org.objectweb.fractal.julia.conform.components;

import bralara.LifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.conform.components.I;

/**
 * Interceptor in front of a delegate that keeps a reference to the lifecycle controller, and
 * forwards each call and its result unchanged.
 */
public class IInterceptorLCbb8989e2
  implements Interceptor, I
{

  // Delegate
  private I _impl;
  // Local Controllers
  private LifeCycleControllerImpl _lc;

  public IInterceptorLCbb8989e2() {
    super();
  }
  private IInterceptorLCbb8989e2 (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

    /**
     * Each n overload calls the overload with the same parameter types on _impl, so n((byte) 1,
     * "a") reaches the delegate's n(byte, String). Its result, and any exception it throws, come
     * back unchanged.
     */
    public byte n(byte x, String y) {
      {   byte _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public int n(int x, long y) {
      {   int _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public short n(short x, float y) {
      {   short _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public char n(char x, double y) {
      {   char _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public boolean n(boolean x, String[] y) {
      {   boolean _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public String[] n(String[] x, boolean y) {
      {   String[] _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public String n(String x, byte y) {
      {   String _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public double n(double x, char y) {
      {   double _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public float n(float x, short y) {
      {   float _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public long n(long x, int y) {
      {   long _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    /**
     * Each m overload hands its one argument to the matching m on _impl and does nothing before or
     * after the call.
     */
    public void m(char x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(short x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(int x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(byte x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(boolean x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(String[] x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(String x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(double x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(float x) {
      {
        
          _impl.m(x);

      }
    }

    public void m(long x) {
      {
        
          _impl.m(x);

      }
    }

  public void initFcController (
    final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
      Object _jrpfc;
      _jrpfc = ic.getInterface(   "lifecycle-controller" );
      // An object that is already a LifeCycleControllerImpl is kept as it is. Otherwise the loop
      // peels off interceptors: if the context returns interceptor A wrapping interceptor B
      // wrapping the controller, the loop runs twice. If the innermost object is of another type,
      // the cast throws ClassCastException. A null result leaves _lc null.
      if (_jrpfc instanceof LifeCycleControllerImpl) _lc =  (LifeCycleControllerImpl)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _lc = (LifeCycleControllerImpl)_jrpfc;
      }
  }

  public Object clone() {
    IInterceptorLCbb8989e2 _clone = new IInterceptorLCbb8989e2(getFcItfDelegate());
    _clone._lc = _lc;
    return _clone;
  }

  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    _impl = (I)d;
  }
}
