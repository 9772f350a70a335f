/*
 * Builds the membrane part that carries the call counters. newFcInstance() creates a fresh
 * BasicStatController and hands it to newFcInstance(Object), where all wiring happens: an
 * MPrimitiveImpl is built from the one-interface type and the content, then an interface map is
 * filled and installed on it. The five standard controller interfaces delegate to the
 * MPrimitiveImpl itself, while "//stat-controller" delegates to the content, so counter queries go
 * straight to the BasicStatController. Any content passed to newFcInstance(Object) is used as
 * given, so it must implement StatController for the stat-controller interface to work.
 */
package org.objectweb.fractal.julia.conform.controllers;

import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

/**
 * Factory for the mPrimitive membrane part whose content is a BasicStatController. It serves
 * "//stat-controller" and has no client interface.
 */
public class BasicStatControllerFCmPrimitiveFC709a157e
	implements org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * The three booleans after each name and signature are isClient, isOptional and isCollection.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType ()
  {
    // A new type object is built on each call. The method declares no checked exception, so the
    // catch rethrows a construction failure unchecked.
    try {
      return
        new org.objectweb.fractal.julia.type.BasicComponentType(
          new org.objectweb.fractal.api.type.InterfaceType[]{
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//stat-controller",
              "org.objectweb.fractal.julia.conform.controllers.StatController",
              false,
              false,
              false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  public Object getFcControllerDesc ()
  {
    return "mPrimitive";
  }

  public Object getFcContentDesc ()
  {
    // The class named here must stay the one newFcContent instantiates.
    return "org.objectweb.fractal.julia.conform.controllers.BasicStatController";
  }

  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // No catch wraps this constructor, so a runtime failure inside it propagates unchanged instead
    // of becoming an InstantiationException.
    Object content = new org.objectweb.fractal.julia.conform.controllers.BasicStatController();

    return content;
  }

  public org.objectweb.fractal.api.Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent();

    return newFcInstance(content);
  }

  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The type given here lists only "//stat-controller". The controller interfaces placed in the
    // map below are not part of it.
    MPrimitiveImpl mcomp =
      new MPrimitiveImpl(getFcInstanceType(),content);
    java.util.Map fcInterfaces =
      new java.util.HashMap();


    // Standard controller interfaces
    fcInterfaces.put(
      "component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,mcomp));
    // Each standard controller interface takes mcomp as both owner and delegate, so its calls are
    // handled by the MPrimitiveImpl rather than by the content.
    fcInterfaces.put(
      "binding-controller",
      new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,mcomp));
    fcInterfaces.put(
      "name-controller",
      new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,mcomp));
    fcInterfaces.put(
      "super-controller",
      new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,mcomp));
    // The membrane part also serves a lifecycle-controller.
    fcInterfaces.put(
      "lifecycle-controller",
      new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,mcomp));

    // Server interfaces
    fcInterfaces.put(
      "//stat-controller",
      new bralara.org.objectweb.fractal.julia.conform.controllers.StatControllerFcItf(mcomp,"//stat-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//stat-controller","org.objectweb.fractal.julia.conform.controllers.StatController",false,false,false),false,content));

    // Complete initialisation
    mcomp.setFcInterfaces(fcInterfaces);
    // The map is installed only after all six entries are in it. mcomp itself is returned as the
    // component, with no separate proxy in front of it.
    return mcomp;
  }
}
