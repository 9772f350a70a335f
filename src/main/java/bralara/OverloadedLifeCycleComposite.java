/*
 * Builds composite components whose type offers an optional server interface serverI and a
 * mandatory serverJ. It starts a membrane from a composite membrane factory and wires proxy
 * interfaces around it. getFcInstanceType reports that two-interface type, while
 * newFcInstance(Object) fills an InitializationContext: each controller proxy is paired with the
 * matching membrane interface, and each server proxy with the content object. The map ctrls is
 * passed first to retrieveAllControllers and then to initializeControllers. The result is the
 * component proxy, which owns every other proxy.
 */
package bralara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.JFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * Acts as the factory for these components and holds no fields, so each newFcInstance call builds
 * its own membrane and set of proxies.
 */
public class OverloadedLifeCycleComposite extends MembraneInitializer
  implements Factory {
  /**
   * Build the type of the components created by this factory.
   *
   * @return the component type
   */
  public Type getFcInstanceType() {
    // The BasicInterfaceType flags are client, optional and collection, in that order: both
    // entries are server interfaces, serverI alone is optional, and neither is a collection.
    try {
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false),
        new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false)
      });
      } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        // An InstantiationException from building the type is rethrown wrapped in the runtime's
        // RuntimeException, because this method declares no checked exception.
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
      }
  }

  /**
   * Get the ControllerDesc object needed to build the membrane.
   * @return the Controller description
   */
  public Object getFcControllerDesc() {
    // This matches the descriptor string that newFcInstance records under the "/controllerDesc"
    // key.
    return "composite";
  }

  public Object getFcContentDesc() {
    return null;
  }

  public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    // With no content object, newFcInstance() passes null as content, so "/content" maps to null
    // and both server proxies end up delegating to null.
    return null;
  }

  /**
   * Build a new component.
   * @return a newly created component.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * The steps depend on each other: the membrane is started before its interfaces are looked up,
   * and the component proxy is built before any controller proxy because each takes it as owner.
   * initializeControllers runs only after every proxy and the type are in initCtx.
   */
  public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException{
    // 1. Create Membrane
    org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);

    // 2. Membrane Initialization
    InitializationContext initCtx = new InitializationContext();
    // Fresh collections are created on each call, so two components never share registration maps.
    initCtx.controllers = new ArrayList();
    initCtx.interfaces = new HashMap();
    initCtx.internalInterfaces = new HashMap();

    // Introspection hooks
    initCtx.interfaces.put("/content", content);
    // Both slash-prefixed keys record the content and the descriptor in the same map that holds
    // the real interfaces.
    initCtx.interfaces.put("/controllerDesc", "composite");
    initCtx.content = content;

    Map ctrls = new HashMap();
    // The same ctrls map is later handed to initializeControllers, which links the controllers
    // gathered here to that final step.
    retrieveAllControllers(membrane, initCtx, ctrls);
    // Membrane interfaces are fetched with a double-slash prefix, and the cast below requires the
    // returned interface to also implement Component.
    Interface compCtrlItf = (Interface)getFcInterface(membrane, "//component");
    Component compCtrl = (Component)compCtrlItf;

    // component interface
    Component proxyForCompCtrl = null;
    Object intercept = null;
    // Hook (default intercept value)
    intercept = compCtrl;
    // The component proxy wraps compCtrl both as its owner and as its intercept target; every
    // later proxy uses this proxy as its owner instead.
    ComponentFcItf componentItf = new  ComponentFcItf( compCtrl, "component", new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false), false, intercept);
    proxyForCompCtrl = componentItf;

    initCtx.interfaces.put("component",componentItf);

    Object delegate = null;
    intercept = getFcInterface(membrane,"//lifecycle-controller");
    // Each controller proxy is owned by the component proxy and forwards to the membrane interface
    // of the same name, here "//lifecycle-controller".
    LifeCycleCoordinatorFcItf lifeCycleItf =  new LifeCycleCoordinatorFcItf( proxyForCompCtrl, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false), false, intercept);
    initCtx.interfaces.put("lifecycle-controller",lifeCycleItf);

    intercept = getFcInterface(membrane,"//binding-controller");
    BindingControllerFcItf bindingItf =  new BindingControllerFcItf( proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false), false, intercept);
    initCtx.interfaces.put("binding-controller",bindingItf);

    intercept = getFcInterface(membrane,"//name-controller");
    NameControllerFcItf nameItf =  new NameControllerFcItf( proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false), false, intercept);
    initCtx.interfaces.put("name-controller",nameItf);

    intercept = getFcInterface(membrane,"//super-controller");
    SuperControllerNotifierFcItf superItf =  new SuperControllerNotifierFcItf( proxyForCompCtrl, "super-controller", new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false, false, false), false, intercept);
    initCtx.interfaces.put("super-controller",superItf);

    intercept = getFcInterface(membrane,"//content-controller");
    ContentControllerFcItf contentItf =  new ContentControllerFcItf( proxyForCompCtrl, "content-controller", new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false, false, false), false, intercept);
    initCtx.interfaces.put("content-controller",contentItf);

    // This lookup uses three slashes and registers the proxy as "/membrane-controller"; that name
    // is not among the interfaces listed in initCtx.type below.
    intercept = getFcInterface(membrane,"///membrane-controller");
    MembraneControllerFcItf membraneItf =  new MembraneControllerFcItf( proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false, false, false), false, intercept);
    initCtx.interfaces.put("/membrane-controller",membraneItf);



    // Lists six control interfaces, followed by the two server interfaces from getFcInstanceType
    // with the same flags.
    initCtx.type = new BasicComponentType( new InterfaceType[] {
      new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false),
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false),
      new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false),
      new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false),
      new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false, false, false),
      new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false, false, false),
      new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false),
      new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false)
    });

    // The external serverI proxy delegates straight to content.
    intercept = content;
    delegate = intercept;
    IFcItf serverIItf = new IFcItf(proxyForCompCtrl, "serverI", new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false),
                                           false, delegate);
    initCtx.interfaces.put("serverI", serverIItf );

    // The internal twin of serverI has the client flag set to true, the reverse of the external
    // one, and is stored in internalInterfaces under the same name.
    IFcItf serverIInternalItf = new IFcItf(proxyForCompCtrl, "serverI", new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", true, true, false),
                                           true, delegate);
    initCtx.internalInterfaces.put("serverI", serverIInternalItf );
    intercept = content;
    delegate = intercept;
    JFcItf serverJItf = new JFcItf(proxyForCompCtrl, "serverJ", new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false),
                                           false, delegate);
    initCtx.interfaces.put("serverJ", serverJItf );

    // As with serverI, the internal serverJ flips the client flag to true and shares the content
    // delegate with the external proxy.
    JFcItf serverJInternalItf = new JFcItf(proxyForCompCtrl, "serverJ", new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", true, false, false),
                                           true, delegate);
    initCtx.internalInterfaces.put("serverJ", serverJInternalItf );


    // 3. Controller Initialization
    initializeControllers(initCtx, ctrls);

    // 4. Return the component
    return proxyForCompCtrl;
  }
}
