package org.objectweb.fractal.bralara.runtime.comp;

import java.util.Iterator;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;

/**
 * Base of the component factories: builds the membrane, gathers the controllers it holds and
 * initializes them once the component's interfaces are in the initialization context.
 */
public abstract class MembraneInitializer
{
  /**
   * Builds the membrane with the given factory and starts it through its "lifecycle-controller".
   */
  protected Component instantiateAndStartMembrane(Factory membraneFactory)
    throws InstantiationException
  {
    Component membrane = membraneFactory.newFcInstance();
    ((LifeCycleCoordinator) getFcInterface(membrane, "lifecycle-controller")).startFc();
    return membrane;
  }

  /**
   * For each "//x" or "///x" interface of the membrane, the controller content behind it goes once
   * into ic.controllers, and ctrls maps "x" or "/x" to the membrane part that serves it.
   */
  protected void retrieveAllControllers(Component membrane, InitializationContext ic, Map ctrls)
    throws InstantiationException
  {
    Object[] itfs = membrane.getFcInterfaces();
    for (int i = 0; i < itfs.length; ++i) {
      String name = ((Interface) itfs[i]).getFcItfName();
      if (!name.startsWith("//")) continue;
      Object target = ((ComponentInterface) itfs[i]).getFcItfImpl();
      ctrls.put(name.substring(2), ((Interface) target).getFcItfOwner());
      // Interfaces wrap interceptors, so interfaces are peeled first.
      while (target instanceof ComponentInterface) target = ((ComponentInterface) target).getFcItfImpl();
      while (target instanceof Interceptor) target = ((Interceptor) target).getFcItfDelegate();
      if (!ic.controllers.contains(target)) ic.controllers.add(target);
    }
  }

  /**
   * Returns the membrane's interface of that name, unchanged.
   */
  protected Object getFcInterface(Component membrane, String name)
    throws InstantiationException
  {
    try {
      return membrane.getFcInterface(name);
    }
    catch (NoSuchInterfaceException e) {
      throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
    }
  }

  /**
   * Puts "//" + key -> membrane part into ic.interfaces for each entry of ctrls, then initializes
   * every controller and interceptor of ic.controllers with ic.
   */
  protected void initializeControllers(InitializationContext ic, Map ctrls)
    throws InstantiationException
  {
    for (Iterator i = ctrls.entrySet().iterator(); i.hasNext();) {
      Map.Entry ctrl = (Map.Entry) i.next();
      ic.interfaces.put("//" + ctrl.getKey(), ctrl.getValue());
    }
    for (Iterator i = ic.controllers.iterator(); i.hasNext();) {
      ((Controller) i.next()).initFcController(ic);
    }
  }
}
