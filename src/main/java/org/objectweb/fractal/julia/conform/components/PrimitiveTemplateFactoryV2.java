/*
 * Creates primitive components whose content is a fresh C instance inside a started
 * "primitiveTemplate" membrane. newFcInstance() builds the content through newFcContent and passes
 * it to newFcInstance(content). That method starts the membrane and collects its controllers. It
 * then wraps each membrane interface and each functional interface in a typed FcItf object owned
 * by one component proxy, and records them in an InitializationContext. Controllers are
 * initialized from that context only after every entry is in place, and callers receive the proxy.
 * Client and clients are mandatory both in getFcInstanceType and in the type stored in the
 * context.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * Factory for primitive components with content <code>C</code> and a
 * <code>primitiveTemplate</code> membrane; client interfaces are mandatory.
 */

public class PrimitiveTemplateFactoryV2 extends MembraneInitializer 
implements Factory 
{

    public PrimitiveTemplateFactoryV2() {        
        super();
    }

    /**
     * Reports only the four functional interfaces. BasicInterfaceType takes name, signature,
     * isClient, isOptional and isCollection, in that order. So server is a mandatory single server
     * and servers a mandatory server collection. Client and clients are mandatory client
     * interfaces, clients being a collection. The controller interfaces appear only in the type
     * built inside newFcInstance(content).
     */
    public Type getFcInstanceType() {
        try {
            return (new BasicComponentType(
                    new InterfaceType[]  {
            new BasicInterfaceType
            (
            "server", "org.objectweb.fractal.julia.conform.components.I",  
            false, false, false),
            new BasicInterfaceType
            (
            "servers", "org.objectweb.fractal.julia.conform.components.I",  
            false, false, true),
            new BasicInterfaceType
            (
            "client", "org.objectweb.fractal.julia.conform.components.I",  
            true, false, false),
            new BasicInterfaceType
            (
            "clients", "org.objectweb.fractal.julia.conform.components.I",  
            true, false, true)
             
            }));
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // The BasicComponentType constructor declares a checked InstantiationException that
            // this method cannot throw, so it is rethrown wrapped in the runtime exception.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    } 

    /**
     * Same descriptor that newFcInstance(content) stores under "/controllerDesc" and whose
     * membrane it instantiates.
     */
    public Object getFcControllerDesc() {
        return "primitiveTemplate";
    }

    /**
     * Equal to the array stored in initContext.content; a new array is returned on each call.
     */
    public Object getFcContentDesc() {
         return new Object[] {"primitive",
                "org.objectweb.fractal.julia.conform.components.C"};
    }    
    
    /**
     * Creates a new C on each call. Any Throwable from the constructor, Errors included, is
     * wrapped in ChainedInstantiationException with a null component and an empty message, so
     * callers see only the declared exception type.
     */
    public Object newFcContent()
        throws org.objectweb.fractal.api.factory.InstantiationException
    {
        try {
          Object content;                    
          
          // Content generation
          content = new C();
                    
          return content;
        }
        catch (Throwable e) {
          throw new ChainedInstantiationException(e, null, "");
        }
    }
    
    /**
     * Content is created before the membrane, so if C cannot be built no membrane is instantiated.
     */
    public Component newFcInstance() 
        throws org.objectweb.fractal.api.factory.InstantiationException 
    {        
        // content instantiation
        Object content = newFcContent();
        // new instance
        return newFcInstance(content);
    }
    
    /**
     * The content argument is not checked. It is stored as-is under "/content" and becomes the
     * delegate of the server and servers interfaces, so any object the caller supplies is
     * attached. Each call builds a new membrane, context and set of interface objects, and nothing
     * is shared between instances.
     */
    public Component newFcInstance(final Object content) 
        throws org.objectweb.fractal.api.factory.InstantiationException 
    {       
        // membrane instantiation
        org.objectweb.fractal.api.factory.Factory membraneFactory = 
                new bralara.primitiveTemplate();
            
        // Inherited from MembraneInitializer; the membrane is started here, before its controllers
        // and interfaces are read below.
        Component membrane = instantiateAndStartMembrane(membraneFactory);
        
        // === The InitializationContext is defined           
        InitializationContext initContext = new InitializationContext();           
        // New collections are made on each call; controllers is left empty here and the two maps
        // are filled by the steps that follow.
        initContext.controllers = new ArrayList();
        initContext.interfaces = new HashMap();
        initContext.internalInterfaces = new HashMap();
        // Keys beginning with "/" here carry the content object and the controller descriptor
        // rather than interfaces.
        initContext.interfaces.put("/content", content);
        initContext.interfaces.put("/controllerDesc", "primitiveTemplate");        
        initContext.content = new Object[] {"primitive",
                "org.objectweb.fractal.julia.conform.components.C"};
        // === Controller objects are retrieved
        Map ctrls = new HashMap();      
        // Fills ctrls from the membrane. This must run before initializeControllers at the end,
        // which consumes the same map together with the finished context.
        retrieveAllControllers(membrane, initContext, ctrls);
        // === Control Interfaces Instantiation      
        // === "component" interface instantiation - ComponentFcItf
        InterfaceType type;
        // Gets the specified Fc Interface of this type. 
		org.objectweb.fractal.api.Interface compctrlitf = 
                (org.objectweb.fractal.api.Interface)
                getFcInterface(membrane, "//component");
		// The membrane's "//component" interface is used both as an Interface and as the component
		// controller itself.
		org.objectweb.fractal.api.Component compctrl = 
                (org.objectweb.fractal.api.Component) compctrlitf;
		Object delegate = null;
		Object intercept = null;
                        
		// The membrane's component controller is both the wrapped component and the interception
		// target of the new component interface.
		intercept = compctrl;
		type = new BasicInterfaceType("component", 
				"org.objectweb.fractal.api.Component", false, false, false);
        ComponentFcItf componentItf = new ComponentFcItf(
                compctrl, "component", type, false, intercept);
        // This wrapper is the owner passed to every later FcItf object and the value returned at
        // the end, so callers hold the wrapper and not the membrane's own component interface.
        org.objectweb.fractal.api.Component proxyForCompCtrl = 
                componentItf;
        // Adds component to InitializationContext
        initContext.interfaces.put("component", componentItf);
        
        // === "/membrane-controller" interface instantiation - MembraneControllerFcItf                
		intercept = getFcInterface(membrane, "///membrane-controller");
		// Names with three slashes are looked up for membrane-level interfaces; their context keys
		// start with "/" and they are not part of initContext.type.
		type = new BasicInterfaceType(
				"/membrane-controller", 
				"org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false);
        MembraneControllerFcItf membraneCtrlItf = 
        		new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", type, false, intercept);
        // Adds "/membrane-controller" to InitializationContext
        initContext.interfaces.put("/membrane-controller", membraneCtrlItf);
        
        // === "factory" interface instantiation - TemplateFcItf        
		intercept = getFcInterface(membrane, "//factory");
		type = new BasicInterfaceType(
				"factory", 
				"org.objectweb.fractal.julia.factory.Template", false, false, false);
        // Each control interface follows the same pattern: the membrane's "//name" interface
        // becomes the target of a typed wrapper registered under the bare name.
        TemplateFcItf factoryItf = new TemplateFcItf(
                proxyForCompCtrl, "factory", type, false, intercept);
        // Adds "factory" to InitializationContext
        initContext.interfaces.put("factory", factoryItf);
        // Adds "factory" to InitializationContext
        // Internal client interface - Instance of TemplateFcItf
		type = new BasicInterfaceType(
				"factory", 
				"org.objectweb.fractal.julia.factory.Template", true, false, false);
        // The internal factory shares the external one's target but has isClient set to true and
        // the internal flag set, and it goes into internalInterfaces rather than interfaces.
        TemplateFcItf internalFactoryItf = new TemplateFcItf(
                proxyForCompCtrl, "factory", type, true, intercept);
        initContext.internalInterfaces.put("factory", internalFactoryItf);        

        // === "/template" interface instantiation - TemplateFcItf        
		intercept = getFcInterface(membrane, "///template");
		type = new BasicInterfaceType(
				"/template", 
				"org.objectweb.fractal.julia.factory.Template", false, false, false);
        TemplateFcItf templateItf = new TemplateFcItf(
                proxyForCompCtrl, "/template", type, false, intercept);
        // Adds "/template" to InitializationContext
        initContext.interfaces.put("/template", templateItf);
        
        // === "binding-controller" interface instantiation - BindingControllerFcItf        
		intercept = getFcInterface(membrane, "//binding-controller");
		type = new BasicInterfaceType(
				"binding-controller", 
				"org.objectweb.fractal.api.control.BindingController", false, false, false);
        BindingControllerFcItf bindingCtrlItf = new BindingControllerFcItf(
                proxyForCompCtrl, "binding-controller", type, false, intercept);
        // Adds "binding-controller" to InitializationContext
        initContext.interfaces.put("binding-controller", bindingCtrlItf);
        
        // === "name-controller" interface instantiation - NameControllerFcItf        
		intercept = getFcInterface(membrane, "//name-controller");
		type = new BasicInterfaceType(
				"name-controller", 
				"org.objectweb.fractal.api.control.NameController", false, false, false);
        NameControllerFcItf nameCtrlItf = new NameControllerFcItf(
                proxyForCompCtrl, "name-controller", type, false, intercept);
        // Adds "name-controller" to InitializationContext  
        initContext.interfaces.put("name-controller", nameCtrlItf);
        
        // === "super-controller" interface instantiation - SuperControllerNotifierFcItf                
		intercept = getFcInterface(membrane, "//super-controller");
		type = new BasicInterfaceType(
				"super-controller", 
				"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
				false, false, false);
        // Last control interface. initContext.type, set next, lists these five controller
        // interfaces but not "/membrane-controller" or "/template". They are followed by the four
        // functional ones, where client and clients are mandatory as in getFcInstanceType.
        SuperControllerNotifierFcItf superCtrlItf = 
    		new SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", 
    				type, false, intercept);
        // Adds "super-controller" to InitializationContext
        initContext.interfaces.put("super-controller", superCtrlItf);       
        
        // === "type" hardcoded from ADL type
        initContext.type = new BasicComponentType(
                new InterfaceType[]  {
        new BasicInterfaceType
        (
        "component", "org.objectweb.fractal.api.Component",  
        false, false, false),
        new BasicInterfaceType
        (
        "factory", "org.objectweb.fractal.julia.factory.Template",  
        false, false, false),
        new BasicInterfaceType
        (
        "binding-controller", "org.objectweb.fractal.api.control.BindingController",  
        false, false, false),
        new BasicInterfaceType
        (
        "name-controller", "org.objectweb.fractal.api.control.NameController",  
        false, false, false),
        new BasicInterfaceType
        (
        "super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",  
        false, false, false),
        new BasicInterfaceType
        (
        "server", "org.objectweb.fractal.julia.conform.components.I",  
        false, false, false),
        new BasicInterfaceType
        (
        "servers", "org.objectweb.fractal.julia.conform.components.I",  
        false, false, true),
        new BasicInterfaceType
        (
        "client", "org.objectweb.fractal.julia.conform.components.I",  
        true, false, false),
        new BasicInterfaceType
        (
        "clients", "org.objectweb.fractal.julia.conform.components.I",  
        true, false, true)
         
        });
         
        // === "server" interface instantiation - IFcItf
		type = new BasicInterfaceType(
    			"server", 
    			"org.objectweb.fractal.julia.conform.components.I", false, false, false);
		// Server interfaces delegate directly to the content object, so calls on "server" reach
		// the C instance.
		delegate = content; // if it is not a collection itf,
		// then the delegate is an instance of server interface
		intercept = content;
        IFcItf serverItf = new IFcItf(
                proxyForCompCtrl, "server", type, false, delegate);
        // Adds "server" to InitializationContext  
        initContext.interfaces.put("server", serverItf);
        // Adds "server" to InitializationContext  
        // Internal server interface - Instance of IFcItf
		type = new BasicInterfaceType(
    			"server", 
    			"org.objectweb.fractal.julia.conform.components.I", true, false, false);
        // Internal side of server: isClient flips to true and the internal flag is set, with the
        // same content delegate.
        IFcItf internalServerItf = new IFcItf(
                proxyForCompCtrl, "server", type, true, delegate);
        initContext.internalInterfaces.put("server", internalServerItf);
        
        
        // === "/collection/servers" interface instantiation - IFcItf
		type = new BasicInterfaceType(
    			"servers", 
    			"org.objectweb.fractal.julia.conform.components.I", false, false, true);
		// servers is a collection interface, registered under "/collection/servers" rather than
		// "servers", again delegating to the content.
		delegate = content;
		intercept = content;
        IFcItf serversItf = new IFcItf(
                proxyForCompCtrl, "/collection/servers", type, false, delegate);
        // Adds "/collection/servers" to InitializationContext  
        initContext.interfaces.put("/collection/servers", serversItf);
        // A second key for the same object, so both spellings resolve to one interface instance.
        initContext.interfaces.put("/juliak/collection/servers", serversItf);
        // Adds "/collection/servers" to InitializationContext  
        // Internal servers interface - Instance of IFcItf
		type = new BasicInterfaceType(
    			"servers", 
    			"org.objectweb.fractal.julia.conform.components.I", true, false, true);
        // Internal servers keeps isCollection true with isClient flipped to true.
        IFcItf internalServersItf = new IFcItf(
                proxyForCompCtrl, "/collection/servers", type, true, delegate);
        initContext.internalInterfaces.put("/collection/servers", internalServersItf);
        // Same alias scheme as the external map.
        initContext.internalInterfaces.put("/juliak/collection/servers", internalServersItf);
        
        
        // === "client" interface instantiation - IFcItf
		type = new BasicInterfaceType(
    			"client", 
    			"org.objectweb.fractal.julia.conform.components.I", true, false, false);
		// Client interfaces get no delegate, so both variables are reset to null rather than
		// keeping the content set for the server interfaces.
		delegate = null;
		intercept = null;
        // External client: isClient true, isOptional false, so this client is mandatory, matching
        // getFcInstanceType.
        IFcItf clientItf = new IFcItf(
                proxyForCompCtrl, "client", type, false, delegate);
        // Adds "client" to InitializationContext  
        initContext.interfaces.put("client", clientItf);
        // Adds "client" to InitializationContext  
        // Internal client interface - Instance of IFcItf
		type = new BasicInterfaceType(
    			"client", 
    			"org.objectweb.fractal.julia.conform.components.I", false, false, false);
        // Internal client flips isClient to false and stays mandatory, with isOptional false.
        IFcItf internalClientItf = new IFcItf(
                proxyForCompCtrl, "client", type, true, delegate);
        initContext.internalInterfaces.put("client", internalClientItf);
        
        
        // === "/collection/clients" interface instantiation - IFcItf
		type = new BasicInterfaceType(
    			"clients", 
    			"org.objectweb.fractal.julia.conform.components.I", true, false, true);
		delegate = null;
		intercept = null;
        // clients follows the "/collection/" naming used for servers, with a null delegate and the
        // alias key added next.
        IFcItf clientsItf = new IFcItf(
                proxyForCompCtrl, "/collection/clients", type, false, delegate);
        // Adds "/collection/clients" to InitializationContext  
        initContext.interfaces.put("/collection/clients", clientsItf);
        initContext.interfaces.put("/juliak/collection/clients", clientsItf);
        // Adds "/collection/clients" to InitializationContext  
        // Internal clients interface - Instance of IFcItf
		type = new BasicInterfaceType(
    			"clients", 
    			"org.objectweb.fractal.julia.conform.components.I", false, false, true);
        // Internal clients: isClient false, mandatory, collection.
        IFcItf internalClientsItf = new IFcItf(
                proxyForCompCtrl, "/collection/clients", type, true, delegate);
        initContext.internalInterfaces.put("/collection/clients", internalClientsItf);
        // After this entry the context is complete; initializeControllers below needs every
        // interface registered, and the proxy created for "component" is then returned.
        initContext.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);

        // === Controllers are initialized
        // The InitializationContext will be used by the controller object
        // initializers
        initializeControllers(initContext, ctrls);
        // finally, return the resulting component

        return proxyForCompCtrl;
    }
    
}
