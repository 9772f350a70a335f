/*
 * Assembles a template component for instances of C. newFcInstance starts a
 * parametricPrimitiveTemplate membrane and wraps its controllers in interface objects owned by the
 * component-controller wrapper, as ParametricPrimitiveFactory does. Here the membrane contributes
 * factory, /template and /cloneable-attribute-controller interfaces, with no lifecycle or
 * interceptor controller. The attribute-controller interface is wired to the implementation
 * reached by unwrapping the cloneable attribute controller, falling back to the content.
 * ic.content holds the descriptor pair from getFcContentDesc rather than the content object, and
 * the client interface is optional.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import bralara.parametricPrimitiveTemplate;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

public class ParametricPrimitiveTemplateFactory extends MembraneInitializer implements Factory {

  /**
   * The booleans are client, optional and collection; unlike ParametricPrimitiveFactory, the
   * client interface here is optional.
   */
  public Type getFcInstanceType() {
    try {
        return new BasicComponentType(new InterfaceType[] {
      new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)
    });
    } catch (InstantiationException ie) {
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
	}

    public Object getFcControllerDesc() {
        return "parametricPrimitiveTemplate";
    }

    public Object getFcContentDesc() {
        // First the string "parametricPrimitive", matching the controller descriptor
        // ParametricPrimitiveFactory reports, then the content class name; newFcInstance stores
        // the same pair as ic.content.
        return new Object[] {"parametricPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
    }

	public Object newFcContent() throws InstantiationException {
		try {
        // Any Throwable from the constructor, errors included, becomes a
        // ChainedInstantiationException with no component and an empty message.
        return new C();
   } catch (Throwable t) {
       throw new ChainedInstantiationException(t, null, "");
   }
	}

    public Component newFcInstance() throws InstantiationException  {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * The membrane is started first, and the component wrapper is built second because it owns
     * every later wrapper. The cloneable attribute controller is unwrapped before the
     * attribute-controller interface that depends on it, and initializeControllers runs last.
     */
    public Component newFcInstance(Object content) throws InstantiationException  {
        /* Instantiate membrane */
        org.objectweb.fractal.api.factory.Factory membraneFactory = new parametricPrimitiveTemplate();
        Component membrane = instantiateAndStartMembrane(
                membraneFactory);
        /* Begin instantiation of Fractal component */
        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "parametricPrimitiveTemplate");
        // The content argument reaches only "/content", the server delegate and the attribute
        // fallback; ic.content itself is the descriptor pair.
        ic.content = new Object[] {"parametricPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
        Map ctrls = new HashMap();
        // ctrls is filled here and passed to initializeControllers at the end.
        retrieveAllControllers(membrane, ic, ctrls); 
            // Lookups prefix the interface name with "//": "factory" becomes "//factory" and
            // "/template" becomes "///template".
            Interface compCtrlInterface = (Interface) getFcInterface(membrane, "//component");
            Component compctrl = (Component) compCtrlInterface;
                Object interceptTarget = null;
                interceptTarget = compctrl;
           
            // Serves as the owner of every wrapper built below and is the object returned to the
            // caller.
            ComponentFcItf componentItf = new ComponentFcItf(compctrl, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, interceptTarget);
            Component proxyForCompCtrl = componentItf;
            ic.interfaces.put("component", componentItf);
       
                // Receives the unwrapped implementation below; it stays null only if unwrapping
                // ends at null.
                Object cloneableAttrCtrlImpl = null;
            Object delegate = null;
                interceptTarget = getFcInterface(membrane, "///cloneable-attribute-controller");
       
            
          
            // Stored in ic.interfaces but, being slash-prefixed, left out of ic.type.
            CloneableAttributeControllerFcItf cloneableItf = new CloneableAttributeControllerFcItf(proxyForCompCtrl, "/cloneable-attribute-controller", new BasicInterfaceType("/cloneable-attribute-controller", "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController", false, false, false), false, interceptTarget);
          
            
          ic.interfaces.put("/cloneable-attribute-controller", cloneableItf);

       // unwrap component interfaces and interceptors down to the actual implementation
       Object c = cloneableItf;
       // Strips ComponentInterface layers via getFcItfImpl, then Interceptor layers via
       // getFcItfDelegate. For example, a wrapper whose impl is an interceptor delegating to a
       // plain object X leaves c equal to X.
       while (c instanceof ComponentInterface) {
         c = ((ComponentInterface)c).getFcItfImpl();           
      }
    while (c instanceof Interceptor) {
         c = ((Interceptor)c).getFcItfDelegate();           
      }
    // If the interface had a null implementation, c is null here and the attribute-controller
    // interface built below falls back to the content.
    cloneableAttrCtrlImpl = c;
    
            
      
          
          interceptTarget = getFcInterface(membrane, "//factory");
       
            
          
            
          // The external factory interface and the internal one created next share the same
          // membrane target; the internal copy sets the client flag and passes true as the
          // internal argument.
          TemplateFcItf factoryItf = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("factory", factoryItf);
          
            
          TemplateFcItf internalFactoryItf = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, interceptTarget);
          
          ic.internalInterfaces.put("factory", internalFactoryItf);
          
          // "/template" uses the same Template signature as "factory" but, being slash-prefixed,
          // is kept out of ic.type.
          interceptTarget = getFcInterface(membrane, "///template");
       
            
          
            
          TemplateFcItf templateItf = new TemplateFcItf(proxyForCompCtrl, "/template", new BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("/template", templateItf);
          /* Begin BindingController interceptor */
          interceptTarget = getFcInterface(membrane, "//binding-controller");
       
            
          
            
          // The binding, name and super controllers are wrapped exactly as in
          // ParametricPrimitiveFactory, each owned by proxyForCompCtrl.
          BindingControllerFcItf bindingItf = new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("binding-controller", bindingItf);
          /* Begin NameController interceptor */
          interceptTarget = getFcInterface(membrane, "//name-controller");
       
            
          
            
          NameControllerFcItf nameItf = new NameControllerFcItf(proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("name-controller", nameItf);
          /* Begin SuperControllerNotifier interceptor */
          interceptTarget = getFcInterface(membrane, "//super-controller");
       
            
          
            
          SuperControllerNotifierFcItf superItf = new SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("super-controller", superItf);
          
          
          // Looked up as "///membrane-controller" and registered as "/membrane-controller", so it
          // stays out of ic.type.
          interceptTarget = getFcInterface(membrane, "///membrane-controller");
       
            
          
            
          MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("/membrane-controller", membraneItf);
          // Eight entries covering every non-slash key of ic.interfaces; factory takes the place
          // lifecycle-controller has in ParametricPrimitiveFactory, and client keeps its optional
          // flag.
          ic.type = new BasicComponentType(new InterfaceType[] {
      new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
      new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), 
      new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), 
      new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), 
      new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
      new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)
    });

         interceptTarget = content;
            // When the unwrapped implementation is non-null, attribute calls go to it directly,
            // bypassing the wrappers around the cloneable attribute controller; otherwise they
            // reach the content.
            delegate = cloneableAttrCtrlImpl != null ? cloneableAttrCtrlImpl : content;
            CAttributesFcItf attributeItf = new CAttributesFcItf(proxyForCompCtrl, "attribute-controller", new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
            ic.interfaces.put("attribute-controller", attributeItf);

            // Unlike ParametricPrimitiveFactory, server calls go straight to the content with no
            // interceptor in between.
            interceptTarget = content;
            delegate = interceptTarget;
            IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
            ic.interfaces.put("server", serverItf);
            IFcItf internalServerItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
            ic.internalInterfaces.put("server", internalServerItf);

            interceptTarget = null;
            delegate = interceptTarget;
            // Both client views carry the optional flag and start with a null delegate; the
            // internal one flips the role to server.
            IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false), false, delegate);
            ic.interfaces.put("client", clientItf);
            IFcItf internalClientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, true, false), true, delegate);
            ic.internalInterfaces.put("client", internalClientItf);

        // Runs once ic.type and both interface maps are complete.
        initializeControllers(ic, ctrls);
        // Callers get the component wrapper, not the membrane.
        return proxyForCompCtrl;
    }
}
