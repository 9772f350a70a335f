/*
 * Counts set and get calls on a BasicStatController under the keys "set" and "get", then forwards
 * each call to a K delegate and returns its result. The controller is found by name in
 * initFcController, which must run before any call, unwrapping interceptors around it. Clones
 * share both the delegate and the controller.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.conform.components.K;
import org.objectweb.fractal.julia.conform.controllers.BasicStatController;

public class KInterceptorStat
  implements K, Interceptor
{

  // Delegate
  private K _impl;
  // Local Controllers
  private BasicStatController _ctrl;

  public KInterceptorStat() {
    super();
  }
  private KInterceptorStat (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

    public void set(boolean b) {
      // set and get use separate keys, so one set followed by two get calls leaves "set" at one
      // more and "get" at two more. The count is raised even if the delegate then throws.
      _ctrl.incrementFcCounter("set");
      {
        
          _impl.set(b);

      }
    }

    public boolean get() {
      _ctrl.incrementFcCounter("get");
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
      _jrpfc = ic.getInterface(   "stat-controller" );
      // The lookup may return an interceptor around the controller; the loop unwraps it through
      // getFcItfDelegate. The final cast throws ClassCastException if the object reached is not a
      // BasicStatController.
      if (_jrpfc instanceof BasicStatController) _ctrl =  (BasicStatController)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _ctrl = (BasicStatController)_jrpfc;
      }
  }

  public Object clone() {
    KInterceptorStat _clone = new KInterceptorStat(getFcItfDelegate());
    // Sharing the controller means counts from the original and its clone accumulate together.
    _clone._ctrl = _ctrl;
    return _clone;
  }

  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    _impl = (K)d;
  }
}
