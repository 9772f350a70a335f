/*
 * Builds components with an attribute-controller, a server and an optional client interface on the
 * parametricPrimitive membrane. newFcInstance() creates content through newFcContent and passes it
 * to newFcInstance(content). That method obtains the membrane and wraps its lifecycle, binding,
 * name, super, interceptor and membrane controllers. It then adds the functional interfaces and
 * records them all in one InitializationContext before initializeControllers runs. Server calls
 * are routed through an interceptor placed in front of the content, and the component-interface
 * wrapper built first owns every other interface object and is the returned component.
 */
package org.objectweb.fractal.julia.conform.components;

public class CFCparametricPrimitiveFC4bb21b1c extends org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer implements org.objectweb.fractal.bralara.runtime.Factory {

  public CFCparametricPrimitiveFC4bb21b1c() {
    super();
  }

  /**
   * Client is the only optional interface here (second flag true); attribute-controller and server
   * are mandatory server interfaces. A checked InstantiationException is rethrown as an unchecked
   * runtime exception.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
    return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
    }

    public java.lang.Object getFcControllerDesc() {
      return "parametricPrimitive";
    }

    /**
     * The descriptor is the bare content class name as a single string, not an array.
     */
    public java.lang.Object getFcContentDesc() {
      return "org.objectweb.fractal.julia.conform.components.C";
    }

    /**
     * Any Throwable raised while constructing the content is wrapped in a
     * ChainedInstantiationException with no component and an empty message.
     */
    public java.lang.Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
      try {
        Object content = new C();
        return content;
      } catch (Throwable t) {
        throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t, null, "");
      }
    }

    /**
     * Creates fresh content and builds the component around it; if content creation fails, no
     * membrane is obtained.
     */
    public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
      Object content = newFcContent();
      return newFcInstance(content);
    }

    public org.objectweb.fractal.api.Component newFcInstance(java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
/* Membrane: parametricPrimitive */
      //Instantiate membrane
      org.objectweb.fractal.api.factory.Factory membraneFactory = 
      new org.objectweb.fractal.bralara.runtime.opt.comp.Primitive();
      // The membrane comes from a Primitive factory and must exist before any controller lookup
      // below.
      org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);
      //Set controller configuration
      
      org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
      ic.controllers = new java.util.ArrayList();
      ic.interfaces = new java.util.HashMap();
      ic.internalInterfaces = new java.util.HashMap();
      // Both the /content entry and ic.content hold the content object itself for this membrane.
      ic.interfaces.put("/content", content);
      
      ic.interfaces.put("/controllerDesc", "parametricPrimitive");
      ic.content = content;
      java.util.Map ctrls = new java.util.HashMap();
      
      // ctrls is not read or written in this method itself; the same map reaches
      // initializeControllers at the end.
      retrieveAllControllers (membrane, ic, ctrls);
      
      org.objectweb.fractal.api.Component proxyForCompCtrl;
      {
        org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface) getFcInterface (membrane, "//component");
        org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
        java.lang.Object intercept = null;
        intercept = compctrl;
        // The first wrapper is owned by the raw component controller from the membrane and also
        // intercepts to it. It then becomes proxyForCompCtrl, the owner passed to every later
        // wrapper.
        bralara.org.objectweb.fractal.api.ComponentFcItf itf = new bralara.org.objectweb.fractal.api.ComponentFcItf(compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
        
        proxyForCompCtrl = itf;
        
        ic.interfaces.put("component", itf);
      }
      
      // No block in this method assigns cloneableAttrCtrlImpl, so it stays null and the attribute
      // controller below always delegates to the content object.
      java.lang.Object cloneableAttrCtrlImpl = null;
      {
        java.lang.Object intercept = null;
        // Each membrane lookup prefixes the exported name with //, for example
        // //lifecycle-controller for lifecycle-controller and ///interceptor-controller for
        // /interceptor-controller.
        intercept = getFcInterface (membrane, "//lifecycle-controller");
        bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf itf = new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, intercept);
        
        ic.interfaces.put("lifecycle-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "//binding-controller");
        bralara.org.objectweb.fractal.api.control.BindingControllerFcItf itf = new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept);
        
        ic.interfaces.put("binding-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "//name-controller");
        bralara.org.objectweb.fractal.api.control.NameControllerFcItf itf = new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(proxyForCompCtrl, "name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept);
        
        ic.interfaces.put("name-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "//super-controller");
        bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf itf = new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, intercept);
        
        ic.interfaces.put("super-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "///interceptor-controller");
        bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf itf = new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf(proxyForCompCtrl, "/interceptor-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false), false, intercept);
        
        ic.interfaces.put("/interceptor-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "///membrane-controller");
        bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf itf = new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
        
        ic.interfaces.put("/membrane-controller", itf);
      }
      // The type lists component and the four unprefixed controllers before the functional
      // interfaces. /interceptor-controller and /membrane-controller are left out of it, and
      // client keeps its optional flag.
      ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)});
      
      {
        java.lang.Object delegate = null;
        // Because cloneableAttrCtrlImpl is null, the conditional always picks content, so
        // attribute calls act on the content object directly.
        delegate = cloneableAttrCtrlImpl != null ? cloneableAttrCtrlImpl : content;
        bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf itf = new bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf(proxyForCompCtrl, "attribute-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
        
        ic.interfaces.put("attribute-controller", itf);
      }
      {
        java.lang.Object delegate = null;
        java.lang.Object intercept = null;
        // Server calls pass through a fresh interceptor. It is added to ic.controllers so that
        // initializeControllers receives it with the rest, and its delegate is set to the content
        // before any wrapper points at it. The external and internal server copies both use this
        // interceptor as their delegate.
        intercept = new bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2();
        ic.controllers.add(intercept);
        ((org.objectweb.fractal.julia.Interceptor) intercept).setFcItfDelegate(content);
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
        
        ic.interfaces.put("server", itf);
        // The internal server copy sets the client flag and the internal argument to true,
        // mirroring the external server interface.
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
        ic.internalInterfaces.put("server", itf);
      }
      {
        java.lang.Object delegate = null;
        java.lang.Object intercept = null;
        intercept = null;
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf = null;
        // The client pair starts with a null delegate; both copies keep the optional flag, and
        // only the internal copy clears the client flag.
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false), false, delegate);
        ic.interfaces.put("client", itf);
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, true, false), true, delegate);
        ic.internalInterfaces.put("client", itf);
      }
      
       /* Initialize controllers and interceptors */
      initializeControllers(ic, ctrls);
      // Returns the component-interface wrapper, only after initializeControllers has run over the
      // completed context.
      return proxyForCompCtrl;
    }

}
