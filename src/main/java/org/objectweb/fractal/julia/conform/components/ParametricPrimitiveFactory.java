/*
 * Assembles a primitive component around a new C object. newFcInstance starts a membrane from a
 * Primitive factory and fetches its controllers. Each controller is wrapped in a typed interface
 * object whose owner is the wrapper of the membrane's component controller, and the wrappers are
 * registered by name in an InitializationContext. The attribute, server and client interfaces are
 * built after the context's type is set, and initializeControllers runs only once every interface
 * is in place. getFcInstanceType reports just the attribute, server and client interfaces, whereas
 * the type built for the context also lists the controller interfaces.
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
import bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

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
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;

/**
 * The membrane helpers called unqualified below (instantiateAndStartMembrane,
 * retrieveAllControllers, getFcInterface, initializeControllers) are inherited, since none is
 * declared or statically imported here.
 */
public class ParametricPrimitiveFactory extends MembraneInitializer implements Factory {

  /**
   * Each BasicInterfaceType takes a name and a signature, then client, optional and collection
   * flags; only "client" is a client interface, and none is optional or a collection.
   */
  public Type getFcInstanceType() {
    try {
        return new BasicComponentType(new InterfaceType[] {
      new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
    });
    } catch (InstantiationException ie) {
        // The checked InstantiationException cannot leave this method's signature, so it is
        // rethrown wrapped in the runtime's own RuntimeException type.
        throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
	}

    public Object getFcControllerDesc() {
        // The same string is stored under "/controllerDesc" when an instance is built.
        return "parametricPrimitive";
    }

    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }

	/**
	 * Any Throwable from the C constructor, errors included, surfaces as a
	 * ChainedInstantiationException with no component and an empty message.
	 */
	public Object newFcContent() throws InstantiationException {
		try {
        return new C();
   } catch (Throwable t) {
       throw new ChainedInstantiationException(t, null, "");
   }
	}

    /**
     * Pairs a fresh content object with the full assembly; callers that already have a content
     * object can use the one-argument overload.
     */
    public Component newFcInstance() throws InstantiationException  {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * The membrane is started before any lookup, and the component wrapper is built first because
     * every later wrapper takes it as owner. initializeControllers comes last, so it receives
     * fully populated interface maps and type.
     */
    public Component newFcInstance(Object content) throws InstantiationException  {
        /* Instantiate membrane */
        org.objectweb.fractal.api.factory.Factory membraneFactory = new Primitive();
        Component membrane = instantiateAndStartMembrane(
                membraneFactory);
        /* Begin instantiation of Fractal component */
        InitializationContext ic = new InitializationContext();
        // controllers later receives the server interceptor, interfaces holds the external view
        // keyed by name, and internalInterfaces holds the inner views of server and client.
        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // The "/content" and "/controllerDesc" entries share the map with real interfaces; the
        // slash-prefixed names are kept out of the component type assigned to ic.type below.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "parametricPrimitive");
        ic.content = content;
        Map ctrls = new HashMap();
        // ctrls starts empty and is handed on to initializeControllers at the end, so whatever
        // this call records carries through to that step.
        retrieveAllControllers(membrane, ic, ctrls); 
            // Membrane controllers are fetched under the interface name with a "//" prefix, so
            // "component" becomes "//component" and "/interceptor-controller" becomes
            // "///interceptor-controller".
            Interface compCtrlInterface = (Interface) getFcInterface(membrane, "//component");
            Component compctrl = (Component) compCtrlInterface;
                Object interceptTarget = null;
                interceptTarget = compctrl;
           
            // This wrapper is both the component's public identity, returned at the end, and the
            // owner passed as first argument to every interface object built below.
            ComponentFcItf componentItf = new ComponentFcItf(compctrl, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, interceptTarget);
            Component proxyForCompCtrl = componentItf;
            ic.interfaces.put("component", componentItf);
       
                // This stays null in this factory, so the attribute-controller interface built below
                // always delegates to the content.
                Object cloneableAttrCtrlImpl = null;
     
        
          
            // delegate and interceptTarget are scratch variables that each block reassigns before
            // building its interface.
            Object delegate = null;
            interceptTarget = getFcInterface(membrane, "//lifecycle-controller");
       
            
          /* Begin Lifecycle Interceptor */
            LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, interceptTarget);
          
            
          ic.interfaces.put("lifecycle-controller", lifeCycleItf);
          /* End Lifecycle Interceptor */
          /* Begin BindingController interceptor */
          interceptTarget = getFcInterface(membrane, "//binding-controller");
       
            
          
            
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
        
          
          interceptTarget = getFcInterface(membrane, "///interceptor-controller");
       
            
          
            
          // Like "/membrane-controller", this interface goes into ic.interfaces but is not listed
          // in the ic.type built below.
          InterceptorControllerFcItf interceptorItf = new InterceptorControllerFcItf(proxyForCompCtrl, "/interceptor-controller", new BasicInterfaceType("/interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false), false, interceptTarget);
          
          
          ic.interfaces.put("/interceptor-controller", interceptorItf);
          /* Begin MembraneController interceptor */
          interceptTarget = getFcInterface(membrane, "///membrane-controller");
       
            
          
            
          MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, interceptTarget);
          
          ic.interfaces.put("/membrane-controller", membraneItf);
          // Eight entries: the component interface, four controllers, then attribute, server and
          // client, which covers every non-slash key placed in ic.interfaces.
          ic.type = new BasicComponentType(new InterfaceType[] {
      new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
      new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
      new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), 
      new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), 
      new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
      new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
    });

         interceptTarget = content;
            // With cloneableAttrCtrlImpl null this resolves to content, so attribute calls reach
            // the content object with no interceptor in between.
            delegate = cloneableAttrCtrlImpl != null ? cloneableAttrCtrlImpl : content;
            CAttributesFcItf attributeItf = new CAttributesFcItf(proxyForCompCtrl, "attribute-controller", new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
            ic.interfaces.put("attribute-controller", attributeItf);

            // Server calls pass through a fresh IInterceptorLCbb8989e2 whose delegate is the
            // content. Adding it to ic.controllers hands it to initializeControllers along with
            // the membrane's controllers.
            interceptTarget = new IInterceptorLCbb8989e2();
            delegate = interceptTarget;
            ic.controllers.add(interceptTarget);
            ((Interceptor)interceptTarget).setFcItfDelegate(content);
            // The external view is a server; the internal view registered next sets the client
            // flag and passes true as the internal argument, and both share the same interceptor.
            IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
            ic.interfaces.put("server", serverItf);
            IFcItf internalServerItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
            ic.internalInterfaces.put("server", internalServerItf);

            interceptTarget = null;
            delegate = interceptTarget;
            // The client starts with a null delegate; its internal counterpart flips the role to
            // server, mirroring the server pair above.
            IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
            ic.interfaces.put("client", clientItf);
            IFcItf internalClientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
            ic.internalInterfaces.put("client", internalClientItf);

        // Runs only after ic.type, both interface maps and the controllers list are complete.
        initializeControllers(ic, ctrls);
        // Callers get the component wrapper, not the membrane.
        return proxyForCompCtrl;
    }
}
