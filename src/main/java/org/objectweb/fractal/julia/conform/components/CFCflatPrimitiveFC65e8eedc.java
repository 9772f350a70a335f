/*
 * Builds a primitive component whose content is a new C and which has single and collection server
 * and client interfaces of type I. newFcInstance creates the content first, then builds a
 * FlatPrimitive control membrane and fills an InitializationContext. The membrane's component,
 * membrane-controller, interceptor-controller, lifecycle-controller, binding-controller and
 * name-controller interfaces are each wrapped in a proxy owned by the component proxy. Each
 * server-side interface routes calls through its own new interceptor, which forwards to the
 * content and is added to the context's controller list. initializeControllers runs last on the
 * filled context, and the component-interface proxy is returned.
 */
package org.objectweb.fractal.julia.conform.components;

public class CFCflatPrimitiveFC65e8eedc 
extends
org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer
implements
org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * Returns the functional type only. The flags are isClient, isOptional and isCollection, so
   * "servers" and "clients" are collection interfaces, "client" and "clients" are client
   * interfaces, and none is optional.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType (){
    try {

      return 
      new org.objectweb.fractal.julia.type.BasicComponentType(
        new org.objectweb.fractal.api.type.InterfaceType[]{
          new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
          ,new org.objectweb.fractal.julia.type.BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true)
          ,new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
          ,new org.objectweb.fractal.julia.type.BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
        }
      );

    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // BasicComponentType declares InstantiationException and this method declares none, so the
      // exception is rethrown inside the unchecked bralara RuntimeException.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }
  public Object getFcControllerDesc (){
    // Matches the "/controllerDesc" entry written in newFcInstance.
    return "flatPrimitive";
  }
  public Object getFcContentDesc (){
    // The content descriptor here is just the class name; newFcInstance puts the content object
    // itself into ic.content.
    return 
    "org.objectweb.fractal.julia.conform.components.C"
    ;
  }
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      Object content;
      // Each call returns a fresh C instance.
      content = new org.objectweb.fractal.julia.conform.components.C()
      ;
      return content;
    } catch(Throwable t) {
      // Any Throwable from C's constructor, errors included, becomes a
      // ChainedInstantiationException with a null component and an empty message.
      throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t, null, "");
    }
  }
  public org.objectweb.fractal.api.Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // The content is built first, so a failing C constructor aborts before any membrane exists.
    Object content =  newFcContent();
    return newFcInstance(content);
  }
  public org.objectweb.fractal.api.Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    // A new FlatPrimitive factory is created on each call and passed to
    // instantiateAndStartMembrane.
    org.objectweb.fractal.api.factory.Factory membraneFactory = new org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive();
    // instantiate control membrane
    org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);
    // retrieve all controllers from the membrane
    org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
    ic.controllers = new java.util.ArrayList();
    ic.interfaces = new java.util.HashMap();
    ic.internalInterfaces = new java.util.HashMap();
    // The raw content and the controller descriptor sit under slash-prefixed keys, in the same map
    // as the interface proxies.
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "flatPrimitive");
    ic.content =
    content
    ;
    // retrieveAllControllers fills ctrls, and the same map is passed to initializeControllers at
    // the end.
    java.util.Map ctrls = new java.util.HashMap();
    retrieveAllControllers(membrane, ic, ctrls);
    Object intercept = null;
    Object delegate = null;
    // The membrane's component controller is both the owner and the target of this proxy. Every
    // later proxy uses proxyForCompCtrl as its owner.
    org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface)getFcInterface(membrane,"//component");
    org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
    intercept = compctrl;
    bralara.org.objectweb.fractal.api.ComponentFcItf itf =
    new bralara.org.objectweb.fractal.api.ComponentFcItf
    (compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept)
    ;
    org.objectweb.fractal.api.Component proxyForCompCtrl = itf;
    ic.interfaces.put("component", itf);
    intercept = getFcInterface(membrane,"///membrane-controller");
    bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf mc =
    new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf
    (proxyForCompCtrl, "/membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("/membrane-controller", mc);
    // intercept is reassigned to each membrane interface just before the proxy that forwards to it
    // is built, so each control proxy targets its own controller.
    intercept = getFcInterface(membrane,"///interceptor-controller");
    bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf icc =
    new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf
    (proxyForCompCtrl, "/interceptor-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("/interceptor-controller", icc);
    // The lifecycle interface is exposed with the LifeCycleCoordinator signature, matching its
    // entry in ic.type.
    intercept = getFcInterface(membrane,"//lifecycle-controller");
    bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf lcc =
    new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf
    (proxyForCompCtrl, "lifecycle-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, intercept)
    ;
    ic.interfaces.put("lifecycle-controller", lcc);
    intercept = getFcInterface(membrane,"//binding-controller");
    bralara.org.objectweb.fractal.api.control.BindingControllerFcItf bc =
    new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf
    (proxyForCompCtrl, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("binding-controller", bc);
    intercept = getFcInterface(membrane,"//name-controller");
    bralara.org.objectweb.fractal.api.control.NameControllerFcItf nc =
    new bralara.org.objectweb.fractal.api.control.NameControllerFcItf
    (proxyForCompCtrl, "name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("name-controller", nc);
    // Full instance type: the control interfaces without slash-prefixed names, then the four
    // functional interfaces in the same order getFcInstanceType uses.
    ic.type =
    new org.objectweb.fractal.julia.type.BasicComponentType(
      new org.objectweb.fractal.api.type.InterfaceType[]{
        new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
      }
    );
    // The server interface gets its own interceptor. It is added to ic.controllers, so it is in
    // the list handed to initializeControllers, and its delegate is set to content. The proxies
    // then forward to the interceptor rather than to C directly.
    intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();
    ic.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);
    delegate = intercept;
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
    ic.interfaces.put("server", serverItf);
    // Internal server view: isClient flips to true and the internal flag is set. It shares the
    // same interceptor as the external server proxy.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
    ic.internalInterfaces.put("server", serverIntItf);
    // A second, separate interceptor is created for the servers collection, so "server" and
    // "servers" do not share one.
    intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();
    ic.controllers.add(intercept);
    ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);
    delegate = intercept;
    // The proxy's name is "/collection/servers" while its type name stays "servers", and the
    // collection flag is true.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serversItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "/collection/servers", new org.objectweb.fractal.julia.type.BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), false, delegate);
    // Collection interfaces are stored under two keys, "/collection/" plus the name and
    // "/juliak/collection/" plus the name. Both keys return the same proxy object.
    ic.interfaces.put("/collection/servers", serversItf);
    ic.interfaces.put("/juliak/collection/servers", serversItf);
    // Internal servers view: isClient flips to true, and it is registered under both collection
    // keys in ic.internalInterfaces.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serversIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "/collection/servers", new org.objectweb.fractal.julia.type.BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), true, delegate);
    ic.internalInterfaces.put("/collection/servers", serversIntItf);
    ic.internalInterfaces.put("/juliak/collection/servers", serversIntItf);
    // Client interfaces get a null target and no interceptor; nothing is reachable through them
    // from here.
    intercept = delegate = null;
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
    ic.interfaces.put("client", clientItf);
    // On the inside the client view is a server-side interface, so isClient is false and the
    // internal flag is true.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
    ic.internalInterfaces.put("client", clientIntItf);
    intercept = delegate = null;
    // The clients collection follows the same double-key scheme as servers, with a null target.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientsItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "/collection/clients", new org.objectweb.fractal.julia.type.BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true), false, delegate);
    ic.interfaces.put("/collection/clients", clientsItf);
    ic.interfaces.put("/juliak/collection/clients", clientsItf);
    // The internal clients view flips isClient to false and is stored under both collection keys.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientsIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "/collection/clients", new org.objectweb.fractal.julia.type.BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, false, true), true, delegate);
    ic.internalInterfaces.put("/collection/clients", clientsIntItf);
    ic.internalInterfaces.put("/juliak/collection/clients", clientsIntItf);
    // Runs last, once ic holds the full type, every proxy, and the two interceptors in
    // ic.controllers.
    initializeControllers(ic, ctrls);

    // Callers get the component-interface proxy, not the membrane component or the content.
    return proxyForCompCtrl;
  }
}
