package bralara.org.objectweb.fractal.julia.conform.components;

import bralara.LifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.conform.components.I;
import org.objectweb.fractal.julia.conform.controllers.BasicStatController;

/**
 * Interceptor in front of a delegate that also keeps a reference to the lifecycle controller. Each
 * call first bumps a per-name counter on the stat controller, then forwards the call and its
 * result unchanged.
 */
public class IInterceptorLCbb8989e2Stat
  implements Interceptor, I
{

  // Delegate
  private I _impl;
  // Local Controllers
  private BasicStatController _ctrl;
  /**
   * Set by initFcController to the LifeCycleControllerImpl found behind "lifecycle-controller",
   * and copied into clones.
   */
  private LifeCycleControllerImpl _lc;

  /**
   * Leaves the delegate and both controllers null; initFcController and setFcItfDelegate fill them
   * in.
   */
  public IInterceptorLCbb8989e2Stat() {
    super();
  }
  /**
   * Used only by clone, which passes the original's delegate.
   */
  private IInterceptorLCbb8989e2Stat (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

    /**
     * The count comes before the forward, so a call whose delegate throws is still counted; the
     * result is returned exactly as the delegate gave it.
     */
    public byte n(byte x, String y) {
      _ctrl.incrementFcCounter("n");
      {   byte _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public int n(int x, long y) {
      _ctrl.incrementFcCounter("n");
      {   int _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public short n(short x, float y) {
      _ctrl.incrementFcCounter("n");
      {   short _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public char n(char x, double y) {
      _ctrl.incrementFcCounter("n");
      {   char _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public boolean n(boolean x, String[] y) {
      _ctrl.incrementFcCounter("n");
      {   boolean _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public String[] n(String[] x, boolean y) {
      _ctrl.incrementFcCounter("n");
      {   String[] _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public String n(String x, byte y) {
      _ctrl.incrementFcCounter("n");
      {   String _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public double n(double x, char y) {
      _ctrl.incrementFcCounter("n");
      {   double _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public float n(float x, short y) {
      _ctrl.incrementFcCounter("n");
      {   float _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    public long n(long x, int y) {
      _ctrl.incrementFcCounter("n");
      {   long _juliacres;
          _juliacres = _impl.n( x,  y);

          return _juliacres;
      }
    }

    /**
     * The m overloads count like the n ones, but under "m", and have no result to pass back.
     */
    public void m(char x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(short x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(int x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(byte x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(boolean x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(String[] x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(String x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(double x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(float x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

    public void m(long x) {
      _ctrl.incrementFcCounter("m");
      {
        
          _impl.m(x);

      }
    }

  /**
   * For each key, the value found is used as it is when it already has the expected class;
   * otherwise its interceptor delegates are followed until a non-interceptor is reached, and that
   * object is cast.
   */
  public void initFcController (
    final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
      Object _jrpfc;
      _jrpfc = ic.getInterface(   "stat-controller" );
      if (_jrpfc instanceof BasicStatController) _ctrl =  (BasicStatController)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        // If the chain ends in another class, this cast throws ClassCastException and
        // initialization fails.
        _ctrl = (BasicStatController)_jrpfc;
      }
      _jrpfc = ic.getInterface(   "lifecycle-controller" );
      if (_jrpfc instanceof LifeCycleControllerImpl) _lc =  (LifeCycleControllerImpl)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _lc = (LifeCycleControllerImpl)_jrpfc;
      }
  }

  public Object clone() {
    // The copy shares the delegate and both controllers with the original, so counts from both
    // land in the same controller.
    IInterceptorLCbb8989e2Stat _clone = new IInterceptorLCbb8989e2Stat(getFcItfDelegate());
    _clone._ctrl = _ctrl;
    _clone._lc = _lc;
    return _clone;
  }

  /**
   * Returns the delegate itself, which is how MembraneInitializer and initFcController step
   * through interceptors.
   */
  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    _impl = (I)d;
  }
}
