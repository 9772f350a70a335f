package org.objectweb.fractal.julia.conform.components;

/**
 * Factory for primitive components whose content is a new C, with a server interface "server" and
 * a client interface "client", both of signature I. In every BasicInterfaceType here the three
 * flags are isClient, isOptional and isCollection, so "client" is an optional, single client
 * interface.
 */
public class CFCprimitiveFC8d16b67b extends org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer
  implements org.objectweb.fractal.bralara.runtime.Factory {

    /**
     * Full constructor
     */  public CFCprimitiveFC8d16b67b() {
          super();
  }


   /**
    * Return the type of future components
    */
   public org.objectweb.fractal.api.Type getFcInstanceType() {
     try {
       // Lists only the business interfaces. The full type built in newFcInstance adds the control
       // interfaces in front, and the server and client entries there must keep the same flags as
       // these.
       return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]
        {new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "server",
  "org.objectweb.fractal.julia.conform.components.I",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "client",
  "org.objectweb.fractal.julia.conform.components.I",
  true,
  true,
  false)});
     } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // The InstantiationException is wrapped in an unchecked exception because this method
      // declares no checked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
   }


  /**
   * Return the controller descriptor of future components
   */
   public Object getFcControllerDesc() {
     // Must stay equal to the "/controllerDesc" value put into the initialization context.
     return "primitive";
   }

  /**
   * Return the content class of future components
   */
  public Object getFcContentDesc() {
    // Names the same class that newFcContent instantiates.
    return "org.objectweb.fractal.julia.conform.components.C";
  }

  /**
   * Create the content of future components
   * @exception org.objectweb.fractal.api.factory.InstantiationException if the content cannot be created
   */
  public Object newFcContent()
    throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      Object content = new org.objectweb.fractal.julia.conform.components.C();
      return content;
    } catch (Throwable t) {
      // Catches Throwable, so any failure of the C constructor, errors included, reaches callers
      // as an InstantiationException with the cause attached.
      throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t,
          null, "");
    }
  }

/**
 * Create a new component instance, with a newly created
 * content. The component is created with the primitive membrane described above.
 * @return The component created
 * @exception InstantiationException if the component cannot be created
 */
    public org.objectweb.fractal.api.Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException {
      // If the content cannot be created, the exception is thrown before any membrane is built.
      Object content = newFcContent();

      return newFcInstance(content);
    }

    /**
     * Create a new component instance with the given content.
     * The component is created with the primitive membrane described above.
     *  @param content a content instance
     *  @return The component created
     *  @exception InstantiationException if the component cannot be created (bad content class ?)
     */
     public org.objectweb.fractal.api.Component newFcInstance(Object content)
     throws org.objectweb.fractal.api.factory.InstantiationException {

      // A new membrane factory is made on every call, so no membrane is shared between instances.
      org.objectweb.fractal.api.factory.Factory membraneFactory =
        new org.objectweb.fractal.bralara.runtime.opt.comp.Primitive();

      org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);

      // Create the initialization context
      org.objectweb.fractal.julia.InitializationContext initCtx  = new org.objectweb.fractal.julia.InitializationContext();

      // Fresh collections per call keep instances made by this factory from sharing controllers or
      // interface maps.
      initCtx.controllers = new java.util.ArrayList();
      initCtx.interfaces = new java.util.HashMap();
      initCtx.internalInterfaces = new java.util.HashMap();

      // Put the content in the initialization context
      initCtx.interfaces.put("/content", content);
      initCtx.interfaces.put("/controllerDesc", "primitive");
      initCtx.content  = content;

      java.util.Map ctrls = new java.util.HashMap();
      // Fills ctrls from the membrane. The same map goes to initializeControllers at the end.
      retrieveAllControllers(membrane, initCtx, ctrls);

      java.lang.Object intercept;

      //
      // === Component interface ===
      //
      org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface) getFcInterface(membrane, "//component");
      // The membrane's "//component" interface must implement both Interface and Component, or
      // this cast throws ClassCastException.
      org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;

      // interceptors
      // The component proxy calls the membrane's component controller directly, with no
      // interceptor in between.
      intercept = compctrl;

      // proxy
      bralara.org.objectweb.fractal.api.ComponentFcItf componentItf =
      new bralara.org.objectweb.fractal.api.ComponentFcItf(compctrl,
                                                   "component",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "component",
  "org.objectweb.fractal.api.Component",
  false, false, false), false,
                                                   intercept);

      // Must be built before every other proxy, because each one takes it as its owner. It is also
      // the value returned to the caller.
      org.objectweb.fractal.api.Component proxyForCompCtrl = componentItf;

      // initialize init ctx
      initCtx.interfaces.put("component", componentItf);
      //
      // === Lifecycle controller interface ===
      //
      // Shared by the server and client sections below. It is reset to null before the client
      // proxies are built, so the client interfaces never reach the interceptor.
      java.lang.Object delegate = null;

      // interceptors
      intercept = getFcInterface(membrane, "//lifecycle-controller");

      // proxy
      bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf lifeCycleItf =
      new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(proxyForCompCtrl,
                                                   "lifecycle-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "lifecycle-controller",
  "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("lifecycle-controller", lifeCycleItf);
      //
      // === Binding controller interface ===
      //

      // interceptors
      intercept = getFcInterface(membrane, "//binding-controller");

      // proxy
      bralara.org.objectweb.fractal.api.control.BindingControllerFcItf bindingItf =
      new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(proxyForCompCtrl,
                                                   "binding-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "binding-controller",
  "org.objectweb.fractal.api.control.BindingController",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("binding-controller", bindingItf);
      //
      // === Name controller interface ===
      //

      // interceptors
      intercept = getFcInterface(membrane, "//name-controller");

      // proxy
      bralara.org.objectweb.fractal.api.control.NameControllerFcItf nameItf =
      new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(proxyForCompCtrl,
                                                   "name-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "name-controller",
  "org.objectweb.fractal.api.control.NameController",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("name-controller", nameItf);
      //
      // === Super controller interface ===
      //

      // interceptors
      intercept = getFcInterface(membrane, "//super-controller");

      // proxy
      bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf superItf =
      new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(proxyForCompCtrl,
                                                   "super-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "super-controller",
  "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("super-controller", superItf);
      //
      // === interceptor controller interface ===
      //

      // interceptors
      intercept = getFcInterface(membrane, "///interceptor-controller");

      // proxy
      bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf interceptorCtrlItf =
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf(proxyForCompCtrl,
                                                   "/interceptor-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "/interceptor-controller",
  "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("/interceptor-controller", interceptorCtrlItf);
      //
      // === membrane controller interface ===
      //

      // interceptors
      intercept = getFcInterface(membrane, "///membrane-controller");

      // proxy
      bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf membraneCtrlItf =
      new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(proxyForCompCtrl,
                                                   "/membrane-controller",
                                                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "/membrane-controller",
  "org.objectweb.fractal.koch.control.membrane.MembraneController",
  false, false, false), false,
                                                   intercept);

      // initialize init ctx
      initCtx.interfaces.put("/membrane-controller", membraneCtrlItf);

      //
      // === Business interfaces ===
      //
      // Create component type
      initCtx.type =
        new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]
        {new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "component",
  "org.objectweb.fractal.api.Component",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "lifecycle-controller",
  "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "binding-controller",
  "org.objectweb.fractal.api.control.BindingController",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "name-controller",
  "org.objectweb.fractal.api.control.NameController",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "super-controller",
  "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "server",
  "org.objectweb.fractal.julia.conform.components.I",
  false,
  false,
  false),
   new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "client",
  "org.objectweb.fractal.julia.conform.components.I",
  true,
  true,
  false)});

      // Create the proxy wrapper for the server interface
      intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();

      // Put the controller in the initialization context
      initCtx.controllers.add(intercept);

      ((org.objectweb.fractal.julia.Interceptor)intercept).setFcItfDelegate(content);
      // The interceptor already wraps the content. Calls to "server" go through the interceptor
      // before reaching C.
      delegate = intercept;
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf serviceItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl,
                                                "server",
                                                new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "server",
  "org.objectweb.fractal.julia.conform.components.I",
  false, false, false), false,
                                                delegate);
      // Put the interface in the initialization context
      initCtx.interfaces.put("server", serviceItf);
      // The internal view of "server" flips isClient to true and passes true for the flag that
      // marks entries put in internalInterfaces. It shares the same interceptor, so calls through
      // either view reach the same object.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf intItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl,
                                                       "server",
                                                      new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "server",
  "org.objectweb.fractal.julia.conform.components.I",
  true, false, false), true,
                                                       delegate);
      // Put the interface in the initialization context
      initCtx.internalInterfaces.put("server", intItf);

      // Create the proxy wrapper for the client interface
      intercept = null;
      // The client interface has no interceptor and is created with a null delegate.
      delegate = intercept;
      // Flags true, true, false mean a client interface that is optional. They must match the
      // "client" entries in getFcInstanceType and initCtx.type.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl,
                                                "client",
                                                new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "client",
  "org.objectweb.fractal.julia.conform.components.I",
  true, true, false), false,
                                                delegate);
      // Put the interface in the initialization context
      initCtx.interfaces.put("client", clientItf);
      // The internal view flips isClient to false and keeps the optional flag.
      bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientIntItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl,
                                                       "client",
                                                      new org.objectweb.fractal.julia.type.BasicInterfaceType(
  "client",
  "org.objectweb.fractal.julia.conform.components.I",
  false, true, false), true,
                                                       delegate);
      // Put the interface in the initialization context
      initCtx.internalInterfaces.put("client", clientIntItf);

      // Runs last, so initCtx already holds every external interface, every internal interface and
      // the interceptor when the controllers are initialized.
      initializeControllers(initCtx, ctrls);

      // Returns the component proxy, not the membrane or the content.
      return proxyForCompCtrl;
    }
}
