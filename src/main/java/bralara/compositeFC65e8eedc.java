/*
 * Builds composite components whose type has, all of signature I, a single server interface, a
 * server collection, a single client interface and a client collection. Each component starts a
 * composite membrane and wires proxy interfaces around it. newFcInstance(Object) fills an
 * InitializationContext in which controller proxies forward to membrane interfaces, server proxies
 * forward to content, and client proxies forward to null. Each collection proxy is stored under
 * both a "/collection/" key and a "/juliak/collection/" key. The ctrls map links
 * retrieveAllControllers to initializeControllers, and the returned component proxy owns every
 * other proxy.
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
 * Holds no fields, so every newFcInstance call yields a separate membrane and set of proxies.
 */
public class compositeFC65e8eedc extends MembraneInitializer
  implements Factory {
  /**
   * Build the type of the components created by this factory.
   *
   * @return the component type
   */
  public Type getFcInstanceType() {
    try {
      // The flags are client, optional and collection: client and clients are client interfaces,
      // servers and clients are collections, and none of the four is optional.
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
        new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
        new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
      });
      } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        // An InstantiationException raised while building the type is rethrown wrapped in the
        // runtime's RuntimeException, because this method declares no checked exception.
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
      }
  }

  /**
   * Get the ControllerDesc object needed to build the membrane.
   * @return the Controller description
   */
  public Object getFcControllerDesc() {
    // This is the same string that newFcInstance stores under the "/controllerDesc" key.
    return "composite";
  }

  public Object getFcContentDesc() {
    return null;
  }

  public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
    // Because this returns null, newFcInstance() gives server and servers a null delegate, the
    // same as the client proxies always get.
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
   * The component proxy must exist before any other proxy, since each one takes it as owner.
   * initializeControllers is called only after all proxies, internal twins and the type are
   * registered in initCtx.
   */
  public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException{
    // 1. Create Membrane
    org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);

    // 2. Membrane Initialization
    InitializationContext initCtx = new InitializationContext();
    // New maps are created on each call, so separate components never share registrations.
    initCtx.controllers = new ArrayList();
    initCtx.interfaces = new HashMap();
    initCtx.internalInterfaces = new HashMap();

    // Introspection hooks
    initCtx.interfaces.put("/content", content);
    // The slash-prefixed keys sit in the same interfaces map as the real proxies, recording the
    // content and the descriptor.
    initCtx.interfaces.put("/controllerDesc", "composite");
    initCtx.content = content;

    Map ctrls = new HashMap();
    // ctrls is passed unchanged to initializeControllers at the end, tying the controllers
    // gathered here to that step.
    retrieveAllControllers(membrane, initCtx, ctrls);
    // Membrane interfaces are looked up with a double-slash prefix, and the result is cast to
    // Component for use as the owner below.
    Interface compCtrlItf = (Interface)getFcInterface(membrane, "//component");
    Component compCtrl = (Component)compCtrlItf;

    // component interface
    Component proxyForCompCtrl = null;
    Object intercept = null;
    // Hook (default intercept value)
    intercept = compCtrl;
    // Only this proxy has compCtrl as both owner and intercept; all later proxies are owned by
    // this proxy.
    ComponentFcItf componentItf = new  ComponentFcItf( compCtrl, "component", new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false), false, intercept);
    proxyForCompCtrl = componentItf;

    initCtx.interfaces.put("component",componentItf);

    Object delegate = null;
    intercept = getFcInterface(membrane,"//lifecycle-controller");
    // Each controller proxy forwards to the membrane interface of the same name, here
    // "//lifecycle-controller", and is keyed in initCtx without the slashes.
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

    // Three slashes are used here, and the proxy is registered as "/membrane-controller", a name
    // that does not appear in initCtx.type below.
    intercept = getFcInterface(membrane,"///membrane-controller");
    MembraneControllerFcItf membraneItf =  new MembraneControllerFcItf( proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false, false, false), false, intercept);
    initCtx.interfaces.put("/membrane-controller",membraneItf);



    // Ten entries: six control interfaces, then the four functional interfaces of
    // getFcInstanceType with identical flags.
    initCtx.type = new BasicComponentType( new InterfaceType[] {
      new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false),
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false),
      new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false),
      new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false),
      new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false, false, false),
      new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false, false, false),
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
      new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
      new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
    });

    // Both the external and the internal server proxies share content as their delegate.
    intercept = content;
    delegate = intercept;
    IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
    initCtx.interfaces.put("server", serverItf );

    // The internal twin of server has the client flag true, the reverse of the external interface.
    IFcItf serverInternalItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
    initCtx.internalInterfaces.put("server", serverInternalItf );
    intercept = content;
    delegate = intercept;
    // The proxy's name carries the "/collection/" prefix while its type keeps the bare name
    // servers. The same object is put under two keys, so a lookup by either key returns one proxy.
    IFcItf serversItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), false, delegate);
    initCtx.interfaces.put("/collection/servers", serversItf );
    initCtx.interfaces.put("/juliak/collection/servers", serversItf );

    // The internal servers twin sets the client flag to true, keeps the collection flag, and is
    // registered under the same two keys.
    IFcItf serversInternalItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), true, delegate);
    initCtx.internalInterfaces.put("/collection/servers", serversInternalItf );
    initCtx.internalInterfaces.put("/juliak/collection/servers", serversInternalItf );

    // Client proxies always get a null delegate whatever the content is; only their owner, name
    // and type are set here.
    intercept = null;
    delegate = intercept;
    IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
    initCtx.interfaces.put("client", clientItf );

    // The internal side of client has the client flag false, mirroring the external client
    // interface.
    IFcItf clientInternalItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
    initCtx.internalInterfaces.put("client", clientInternalItf );
    intercept = null;
    delegate = intercept;
    // As with servers, the clients collection proxy is named "/collection/clients" and stored
    // under both keys with a null delegate.
    IFcItf clientsItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true), false, delegate);
    initCtx.interfaces.put("/collection/clients", clientsItf );
    initCtx.interfaces.put("/juliak/collection/clients", clientsItf );

    // The internal clients twin drops the client flag, keeps the collection flag, and shares the
    // two internalInterfaces keys.
    IFcItf clientsInternalItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, false, true), true, delegate);
    initCtx.internalInterfaces.put("/collection/clients", clientsInternalItf );
    initCtx.internalInterfaces.put("/juliak/collection/clients", clientsInternalItf );


    // 3. Controller Initialization
    initializeControllers(initCtx, ctrls);

    // 4. Return the component
    return proxyForCompCtrl;
  }
}
