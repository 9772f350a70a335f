/*
 * Builds components with an attribute-controller, a server and a client interface on the
 * parametricCompositeTemplate membrane. newFcInstance() makes a content object with newFcContent
 * and hands it to newFcInstance(content). That method obtains the membrane, wraps each of its
 * controllers in an interface object, adds the functional interfaces, records everything in one
 * InitializationContext and then calls initializeControllers. Every interface object after the
 * first takes the component-interface wrapper as its owner, so that wrapper must be built first,
 * and it is also the value returned to callers.
 */
package org.objectweb.fractal.julia.conform.components;

public class CFCparametricCompositeTemplateFCc80c561b extends org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer implements org.objectweb.fractal.bralara.runtime.Factory {

  public CFCparametricCompositeTemplateFCc80c561b() {
    super();
  }

  /**
   * Reports only the functional type: attribute-controller and server are server interfaces and
   * client is a client interface. All three are mandatory and single, as given by the three
   * boolean flags of each BasicInterfaceType (client, optional, collection). The checked
   * InstantiationException that the type constructors declare is rethrown unchecked, so callers
   * need no throws clause.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
    return new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
    }

    public java.lang.Object getFcControllerDesc() {
      return "parametricCompositeTemplate";
    }

    /**
     * Returns a two-element array holding the descriptor string and the content class name;
     * newFcInstance(content) stores an identical array in ic.content.
     */
    public java.lang.Object getFcContentDesc() {
      return new Object[] {"parametricComposite", "org.objectweb.fractal.julia.conform.components.C"};
    }

    /**
     * Any Throwable from the constructor, errors included, is wrapped in a
     * ChainedInstantiationException with no component and an empty message, so the caller sees
     * only the declared checked exception.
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
     * Creates fresh content and then builds the component around it; if newFcContent fails, no
     * membrane is ever obtained.
     */
    public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
      Object content = newFcContent();
      return newFcInstance(content);
    }

    public org.objectweb.fractal.api.Component newFcInstance(java.lang.Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
/* Membrane: parametricCompositeTemplate */
      //Instantiate membrane
      org.objectweb.fractal.api.factory.Factory membraneFactory = 
      new bralara.parametricCompositeTemplate();
      // The membrane must exist before any interface object is made, because every controller
      // lookup below reads from it.
      org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);
      //Set controller configuration
      
      org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
      // These collections are new on each call, so components built by one factory instance do not
      // share them; they must exist before retrieveAllControllers receives ic.
      ic.controllers = new java.util.ArrayList();
      ic.interfaces = new java.util.HashMap();
      ic.internalInterfaces = new java.util.HashMap();
      // The content object itself goes under the /content key, while ic.content receives only the
      // descriptor array, not the object.
      ic.interfaces.put("/content", content);
      
      ic.interfaces.put("/controllerDesc", "parametricCompositeTemplate");
      ic.content = new Object[] {"parametricComposite", "org.objectweb.fractal.julia.conform.components.C"};
      java.util.Map ctrls = new java.util.HashMap();
      
      // This method never reads or writes ctrls itself; the same map is passed on to
      // initializeControllers at the end.
      retrieveAllControllers (membrane, ic, ctrls);
      
      org.objectweb.fractal.api.Component proxyForCompCtrl;
      {
        // Each membrane lookup prefixes the interface name with //, so //component pairs with
        // component and ///membrane-controller with /membrane-controller.
        org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface) getFcInterface (membrane, "//component");
        org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
        java.lang.Object intercept = null;
        intercept = compctrl;
        // Unlike every later wrapper, this one takes the raw controller compctrl as its owner
        // because the proxy does not exist yet; compctrl is also its intercept target.
        bralara.org.objectweb.fractal.api.ComponentFcItf itf = new bralara.org.objectweb.fractal.api.ComponentFcItf(compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
        
        proxyForCompCtrl = itf;
        
        ic.interfaces.put("component", itf);
      }
      
      // implementation behind the cloneable attribute controller, used below as the attribute delegate
      java.lang.Object cloneableAttrCtrlImpl = null;
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "///membrane-controller");
        bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf itf = new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
        
        ic.interfaces.put("/membrane-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "///cloneable-attribute-controller");
        bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf itf = new bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf(proxyForCompCtrl, "/cloneable-attribute-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/cloneable-attribute-controller", "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController", false, false, false), false, intercept);
        
        ic.interfaces.put("/cloneable-attribute-controller", itf);
        cloneableAttrCtrlImpl = itf;
        // Unwraps in two stages: it follows getFcItfImpl while the object is a ComponentInterface,
        // then getFcItfDelegate while it is an Interceptor. The result may end up null, and the
        // attribute-controller block treats that as no controller found.
        while (cloneableAttrCtrlImpl instanceof org.objectweb.fractal.julia.ComponentInterface) {
        cloneableAttrCtrlImpl = ((org.objectweb.fractal.julia.ComponentInterface) cloneableAttrCtrlImpl).getFcItfImpl();
        }
        while (cloneableAttrCtrlImpl instanceof org.objectweb.fractal.julia.Interceptor) {
        cloneableAttrCtrlImpl = ((org.objectweb.fractal.julia.Interceptor) cloneableAttrCtrlImpl).getFcItfDelegate();
        }
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "//factory");
        bralara.org.objectweb.fractal.julia.factory.TemplateFcItf itf = null;
        itf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(proxyForCompCtrl, "factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept);
        ic.interfaces.put("factory", itf);
        // The internal copy of the factory interface sets the client flag and the internal
        // argument to true but shares the external copy's intercept target; it goes into
        // internalInterfaces, not interfaces.
        itf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(proxyForCompCtrl, "factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, intercept);
        ic.internalInterfaces.put("factory", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "///template");
        bralara.org.objectweb.fractal.julia.factory.TemplateFcItf itf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(proxyForCompCtrl, "/template", new org.objectweb.fractal.julia.type.BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept);
        
        ic.interfaces.put("/template", itf);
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
        bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf itf = null;
        itf = new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, intercept);
        
        ic.interfaces.put("super-controller", itf);
      }
      {
        java.lang.Object intercept = null;
        intercept = getFcInterface (membrane, "//content-controller");
        bralara.org.objectweb.fractal.api.control.ContentControllerFcItf itf = new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(proxyForCompCtrl, "content-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, intercept);
        
        ic.interfaces.put("content-controller", itf);
      }
      // ic.type lists the unprefixed controller interfaces followed by the three functional ones.
      // None of the slash-prefixed entries, such as /template, /membrane-controller or
      // /cloneable-attribute-controller, appear in it.
      ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[] {new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
      
      {
        java.lang.Object delegate = null;
        // Attribute calls go to the unwrapped cloneable attribute controller when one was found;
        // only if unwrapping produced null do they go straight to the content object.
        delegate = cloneableAttrCtrlImpl != null ? cloneableAttrCtrlImpl : content;
        bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf itf = new bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf(proxyForCompCtrl, "attribute-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
        
        ic.interfaces.put("attribute-controller", itf);
      }
      {
        java.lang.Object delegate = null;
        java.lang.Object intercept = null;
        // No interceptor is placed on the server interface here: both the external and the
        // internal copy delegate directly to the content object.
        intercept = content;
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
        
        ic.interfaces.put("server", itf);
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
        ic.internalInterfaces.put("server", itf);
      }
      {
        java.lang.Object delegate = null;
        java.lang.Object intercept = null;
        // The client pair gets a null delegate; as with the server pair, the internal copy inverts
        // the client flag, here from true to false.
        intercept = null;
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf itf = null;
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
        ic.interfaces.put("client", itf);
        itf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
        ic.internalInterfaces.put("client", itf);
      }
      
       /* Initialize controllers and interceptors */
      initializeControllers(ic, ctrls);
      // The returned component is the component-interface wrapper built first, not the membrane,
      // and it is handed out only after initializeControllers has run over the completed context.
      return proxyForCompCtrl;
    }

}
