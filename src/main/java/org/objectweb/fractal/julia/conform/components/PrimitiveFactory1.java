/*
 * Builds a primitive component whose content is a new C and whose membrane comes from the
 * runtime's Primitive membrane factory. newFcInstance starts that membrane, collects its
 * controllers into a fresh InitializationContext, and wraps each controller interface in a
 * generated FcItf proxy. It then wraps each of the four I-typed functional interfaces in an
 * external proxy and an internal one, records all of them in the context and hands it to
 * initializeControllers. Server-side proxies forward through a per-interface interceptor to the
 * content. In this variant both client interfaces, single and collection, are declared optional.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * The factory has no fields, so each newFcInstance call creates its own membrane, context,
 * interceptors and proxies and shares nothing with earlier instances.
 */
public class PrimitiveFactory1 extends MembraneInitializer implements Factory {
  public PrimitiveFactory1() {}
 
  /**
   * Flags follow BasicInterfaceType's (name, signature, isClient, isOptional, isCollection) order:
   * "server" is a mandatory single server, "servers" a server collection, "client" an optional
   * single client and "clients" an optional client collection. A failure while building the type
   * is rethrown unchecked, because this method declares no checked exception.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),new BasicInterfaceType("servers","org.objectweb.fractal.julia.conform.components.I",false,false,true),new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,true,false),new BasicInterfaceType("clients","org.objectweb.fractal.julia.conform.components.I",true,true,true) } ) ;
    }
    catch (InstantiationException ie) {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException (ie) ;
    }
  }

  public Object getFcControllerDesc() {
    return "primitive" ;
  }

  /**
   * Names the same class that newFcContent instantiates, so the description and the real content
   * agree.
   */
  public Object getFcContentDesc() {
    return "org.objectweb.fractal.julia.conform.components.C" ;
  }

  /**
   * Any Throwable from C's constructor, including errors, is wrapped in a
   * ChainedInstantiationException, so callers only have to handle InstantiationException.
   */
  public Object newFcContent() throws InstantiationException {
    try {
      Object content ;
      org.objectweb.fractal.julia.conform.components.C contents = new org.objectweb.fractal.julia.conform.components.C() ;
      content = contents ;
    
      return content ;
    }
    catch (Throwable t) {
      throw new ChainedInstantiationException(t, null, "") ;
    }
  }

  /**
   * Chains the two steps, so the content passed to newFcInstance(Object) is always a fresh C here.
   */
  public Component newFcInstance() throws InstantiationException {
    Object content = newFcContent() ;
    return newFcInstance(content) ;
  }

  public Component newFcInstance(Object content) throws InstantiationException {
    InitializationContext ic = null;
    Object intercept,delegate ;
    Interface compctrlitf ;
    Component compctrl,proxyForCompCtrl ;
    org.objectweb.fractal.api.factory.Factory membraneFactory = new org.objectweb.fractal.bralara.runtime.opt.comp.Primitive();
    // The membrane is started before any lookup below, because every controller reached through
    // getFcInterface comes from this running membrane.
    Component membrane = instantiateAndStartMembrane(membraneFactory);

    ic = new InitializationContext();
    ic.controllers = new ArrayList();
    ic.interfaces = new HashMap();
		ic.internalInterfaces=new HashMap();
    // These two entries are in place before retrieveAllControllers receives ic, so they are
    // already present when that call reads the context.
    ic.interfaces.put("/content",content);
    ic.interfaces.put("/controllerDesc","primitive");
    ic.content = content;
    Map ctrls = new HashMap() ;
    // ctrls is filled here and read again by initializeControllers at the end, so this map links
    // the two calls.
    retrieveAllControllers(membrane,ic,ctrls);
    // ------------------------- Creation des liens de controle -------------------------
    // Creation du proxy pour l'interface controleur component
    compctrlitf = (Interface) getFcInterface(membrane,"//component") ;
    compctrl = (org.objectweb.fractal.api.Component) compctrlitf ;
      intercept= compctrl ;
      bralara.org.objectweb.fractal.api.ComponentFcItf itf =
        new bralara.org.objectweb.fractal.api.ComponentFcItf(
                  compctrl,
                  "component",
                  new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,
                  intercept);
      // proxyForCompCtrl is also the value returned to the caller, so clients see the proxy rather
      // than the membrane's component controller.
      proxyForCompCtrl = itf ;
      ic.interfaces.put("component",itf);
  

    // -Creation du proxy pour l'interface controleur lifecycle-controller
    delegate = null ;
    // Each controller proxy gets the matching membrane interface as its target, looked up under a
    // "//" name and exposed under the plain name.
    intercept = getFcInterface(membrane,"//lifecycle-controller") ;
      bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf itf1 =
        new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(
                  proxyForCompCtrl,
                  "lifecycle-controller",
                  new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,
                  intercept);
      ic.interfaces.put("lifecycle-controller",itf1);
  

    // -Creation du proxy pour l'interface controleur binding-controller
    intercept = getFcInterface(membrane,"//binding-controller") ;
      bralara.org.objectweb.fractal.api.control.BindingControllerFcItf itf2 =
        new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(
                  proxyForCompCtrl,
                  "binding-controller",
                  new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,
                  intercept);
      ic.interfaces.put("binding-controller",itf2);
  

    // -Creation du proxy pour l'interface controleur name-controller
    intercept = getFcInterface(membrane,"//name-controller") ;
      bralara.org.objectweb.fractal.api.control.NameControllerFcItf itf3 =
        new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(
                  proxyForCompCtrl,
                  "name-controller",
                  new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,
                  intercept);
      ic.interfaces.put("name-controller",itf3);
  

    // -Creation du proxy pour l'interface controleur super-controller
    intercept = getFcInterface(membrane,"//super-controller") ;
      bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf itf4 =
        new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(
                  proxyForCompCtrl,
                  "super-controller",
                  new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,
                  intercept);
      ic.interfaces.put("super-controller",itf4);
  

    // -Creation du proxy pour l'interface controleur /interceptor-controller
    intercept = getFcInterface(membrane,"///interceptor-controller") ;
      bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf itf5 =
        new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf(
                  proxyForCompCtrl,
                  "/interceptor-controller",
                  new BasicInterfaceType("/interceptor-controller","org.objectweb.fractal.koch.control.interceptor.InterceptorController",false,false,false),false,
                  intercept);
      ic.interfaces.put("/interceptor-controller",itf5);
  

    // -Creation du proxy pour l'interface controleur /membrane-controller
    intercept = getFcInterface(membrane,"///membrane-controller") ;
      bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf itf6 =
        new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(
                  proxyForCompCtrl,
                  "/membrane-controller",
                  new BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false),false,
                  intercept);
      ic.interfaces.put("/membrane-controller",itf6);
  
    // The context type lists the five controller interfaces without a leading slash plus the four
    // functional ones. The slash-prefixed interceptor and membrane controllers are stored in
    // ic.interfaces but are not part of this type. The functional entries repeat the flags of
    // getFcInstanceType.
    ic.type = new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),new BasicInterfaceType("servers","org.objectweb.fractal.julia.conform.components.I",false,false,true),new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,true,false),new BasicInterfaceType("clients","org.objectweb.fractal.julia.conform.components.I",true,true,true) } );

    // generateur de l'interface fonctionnelle server avec la delegation
    intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();
    // The interceptor is added to ic.controllers so that initializeControllers sees it along with
    // the membrane's controllers.
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);
      delegate = intercept ;
      // External and internal proxies share the same interceptor as delegate, so calls through
      // either reach the content by the same path.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf7 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "server",
                  new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),false,
                  delegate);
      ic.interfaces.put("server",itf7);
  
      // The internal copy flips the client flag (server becomes client) and passes true as the
      // flag after the type, where every external proxy passes false.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf8 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "server",
                  new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",true,false,false),true,
                  delegate);
      ic.internalInterfaces.put("server",itf8);
  

    // generateur de l'interface fonctionnelle servers avec la delegation
    intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();
    ic.controllers.add(intercept);
    ((Interceptor)intercept).setFcItfDelegate(content);
      delegate = intercept ;
      // Collection interfaces are registered under "/collection/<name>" rather than the plain
      // name, while their types keep the plain name.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf9 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "/collection/servers",
                  new BasicInterfaceType("servers","org.objectweb.fractal.julia.conform.components.I",false,false,true),false,
                  delegate);
      // Both keys map to the same proxy object, so a lookup under either prefix finds the one
      // instance.
      ic.interfaces.put("/collection/servers",itf9);
      ic.interfaces.put("/juliak/collection/servers",itf9);
      
  
      // The internal collection proxy also reuses the servers interceptor, and it is stored under
      // the same two keys in internalInterfaces.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf10 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "/collection/servers",
                  new BasicInterfaceType("servers","org.objectweb.fractal.julia.conform.components.I",true,false,true),true,
                  delegate);
      ic.internalInterfaces.put("/collection/servers",itf10);
      ic.internalInterfaces.put("/juliak/collection/servers",itf10);
      
  

    // generateur de l'interface fonctionnelle client
    intercept= null;
    delegate = intercept ;
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf11 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "client",
                  new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,true,false),false,
                  delegate);
      ic.interfaces.put("client",itf11);
  
      // The internal client copy turns the client flag to false while keeping optional true,
      // mirroring what the server copies do in the other direction.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf12 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "client",
                  new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",false,true,false),true,
                  delegate);
      ic.internalInterfaces.put("client",itf12);
  

    // generateur de l'interface fonctionnelle clients
    intercept= null;
    delegate = intercept ;
      // Same two-key registration as "servers", with the collection-client flags set to (client,
      // optional, collection).
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf13 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "/collection/clients",
                  new BasicInterfaceType("clients","org.objectweb.fractal.julia.conform.components.I",true,true,true),false,
                  delegate);
      ic.interfaces.put("/collection/clients",itf13);
      ic.interfaces.put("/juliak/collection/clients",itf13);
      
  
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf14 =
        new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                  proxyForCompCtrl,
                  "/collection/clients",
                  new BasicInterfaceType("clients","org.objectweb.fractal.julia.conform.components.I",false,true,true),true,
                  delegate);
      ic.internalInterfaces.put("/collection/clients",itf14);
      ic.internalInterfaces.put("/juliak/collection/clients",itf14);
      
  
    // ------------------- launch -------------------
    initializeControllers(ic,ctrls);
    // Returned only after initializeControllers has run; this is the same object stored under
    // "component" in ic.interfaces.
    return proxyForCompCtrl ;
  }
}
