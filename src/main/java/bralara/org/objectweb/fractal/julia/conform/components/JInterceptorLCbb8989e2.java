/*
 * Holds a delegate of type J and a LifeCycleControllerImpl that it looks up at initialization. It
 * supports reading and replacing the delegate and cloning through the Interceptor methods, and
 * declares no forwarding methods of its own.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import bralara.LifeCycleControllerImpl;

import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.conform.components.J;

public class JInterceptorLCbb8989e2
  implements Interceptor, J
{

  // Delegate
  private J _impl;
  // Local Controllers
  private LifeCycleControllerImpl _lc;

  public JInterceptorLCbb8989e2() {
    super();
  }
  /**
   * Used only by clone, to give the copy the same delegate.
   */
  private JInterceptorLCbb8989e2 (Object _iDelegate) {
    super();
    setFcItfDelegate(_iDelegate);
  }

  public void initFcController (
    final InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
      Object _jrpfc;
      _jrpfc = ic.getInterface(   "lifecycle-controller" );
      // A direct LifeCycleControllerImpl is stored as is; otherwise the chain of interceptors is
      // unwrapped through getFcItfDelegate, and the final object is cast, which throws
      // ClassCastException if it has another type.
      if (_jrpfc instanceof LifeCycleControllerImpl) _lc =  (LifeCycleControllerImpl)_jrpfc;
      else {
        while (_jrpfc instanceof Interceptor ) _jrpfc =   ((Interceptor)_jrpfc).getFcItfDelegate();
        _lc = (LifeCycleControllerImpl)_jrpfc;
      }
  }

  public Object clone() {
    JInterceptorLCbb8989e2 _clone = new JInterceptorLCbb8989e2(getFcItfDelegate());
    // The copy shares the same life-cycle controller reference as this instance.
    _clone._lc = _lc;
    return _clone;
  }

  public Object getFcItfDelegate () {
    return _impl;
  }
  public void setFcItfDelegate (final Object d) {
    _impl = (J)d;
  }
}
