/*
 * Forwards set and get to a K delegate without changing their arguments or results, and keeps the
 * lifecycle controller found by initFcController in _lc. clone gives a copy that holds the same
 * delegate and controller.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import bralara.LifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.conform.components.K;

/**
 * Interceptor in front of a K delegate that keeps a reference to the lifecycle controller, and
 * forwards set and get unchanged.
 */
public class KInterceptor
  implements K, Interceptor
{

  // Delegate
  private K _impl;
  // Local Controllers
  private LifeCycleControllerImpl _lc;

  public KInterceptor() {
    super();
  }
  private KInterceptor (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

    public void set(boolean b) {
      {
        
          _impl.set(b);

      }
    }

    public boolean get() {
      {   boolean _juliacres;
          _juliacres = _impl.get();

          return _juliacres;
      }
    }

  public void initFcController (
    final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
      Object _jrpfc;
      _jrpfc = ic.getInterface(   "lifecycle-controller" );
      // Unwraps interceptor layers until it reaches an object that is not one. That object must be
      // a LifeCycleControllerImpl, or the cast throws ClassCastException. A null object leaves _lc
      // null.
      if (_jrpfc instanceof LifeCycleControllerImpl) _lc =  (LifeCycleControllerImpl)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _lc = (LifeCycleControllerImpl)_jrpfc;
      }
  }

  public Object clone() {
    KInterceptor _clone = new KInterceptor(getFcItfDelegate());
    _clone._lc = _lc;
    return _clone;
  }

  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    // Neither set nor get checks _impl, so with a null delegate both of them throw
    // NullPointerException.
    _impl = (K)d;
  }
}
