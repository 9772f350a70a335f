/*
 * Wraps an interceptor controller delegate. After initFcController it also holds the lifecycle
 * coordinator found under "lifecycle-controller". The delegate is read through getFcItfDelegate
 * and written through setFcItfDelegate.
 */
package bralara.org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.koch.control.interceptor.InterceptorController;

/**
 * Interceptor in front of the interceptor controller that keeps a delegate and a reference to the
 * membrane part's lifecycle coordinator. clone and initFcController work as in the other
 * interceptors.
 */
public class InterceptorControllerInterceptorLCba0bb7c3
  implements Interceptor, InterceptorController
{

  // Delegate
  private InterceptorController _impl;
  // Local Controllers
  private LifeCycleCoordinator _lc;

  public InterceptorControllerInterceptorLCba0bb7c3() {
    super();
  }
  private InterceptorControllerInterceptorLCba0bb7c3 (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

  public void initFcController (
    final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
      Object _jrpfc;
      _jrpfc = ic.getInterface(   "lifecycle-controller" );
      // The accepted type here is the LifeCycleCoordinator interface, so any implementation of it
      // is kept directly. Other results are unwrapped through their interceptor delegates before
      // the cast, and the cast throws ClassCastException if the innermost object is not a
      // coordinator.
      if (_jrpfc instanceof LifeCycleCoordinator) _lc =  (LifeCycleCoordinator)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _lc = (LifeCycleCoordinator)_jrpfc;
      }
  }

  public Object clone() {
    // The private constructor sets the delegate on the copy. _lc is then shared with the original
    // rather than looked up again.
    InterceptorControllerInterceptorLCba0bb7c3 _clone = new InterceptorControllerInterceptorLCba0bb7c3(getFcItfDelegate());
    _clone._lc = _lc;
    return _clone;
  }

  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    _impl = (InterceptorController)d;
  }
}
