/*
 * Assembles each component by hand rather than from a generic template. newFcInstance starts a
 * fresh membrane from primitiveTemplate and pulls its controllers into a map. It then wraps each
 * controller interface, plus the server and client, in proxies owned by one component proxy and
 * records them in an InitializationContext. Only once that context is complete does it hand
 * everything to initializeControllers. getFcInstanceType, getFcControllerDesc and getFcContentDesc
 * just report the descriptors this routine also writes into the context.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import bralara.primitiveTemplate;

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
 * Factory for a primitive component whose content is a new C, with a server and a client interface
 * of signature I. Here the client is mandatory, which is the only difference from
 * CFCprimitiveTemplateFC8d16b67b. That flag must match in getFcInstanceType, in ic.type and on both client proxies.
 */
public class CFCprimitiveTemplateFCb33b269c extends MembraneInitializer implements Factory{

    /**
     * Argument order for each BasicInterfaceType is name, signature, client, optional, collection;
     * here client reads (true,false,false).
     */
    public Type getFcInstanceType()  {
	try {
	    return new BasicComponentType(
		new InterfaceType[]
		    {
		    new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),
		    new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,false,false),
		    }
	    );
	} catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
	    // The BasicComponentType constructor can throw a checked InstantiationException; wrapping
	    // it in the runtime's RuntimeException keeps this getter free of a throws clause.
	    throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
	}
    }

    public Object getFcControllerDesc() {
        return "primitiveTemplate";
    }
    
    public Object getFcContentDesc() {
        // The same two-element array is written to ic.content in newFcInstance, so a change here
        // must be repeated there.
        return new Object[]{"primitive","org.objectweb.fractal.julia.conform.components.C"};
    }
    
    
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException	{
	try {
	    Object content = new C();
	    return content;
	} catch (Throwable t) {
	    throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException
		(t, null, "");
	}
    }
    
    
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
	// The content is created before the membrane, so a failing C constructor stops the build
	// before any membrane starts.
	Object content = newFcContent();
	return newFcInstance(content);
    }
    
    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // Each call makes a new membrane factory and membrane, so two instances never share
        // controller objects.
        org.objectweb.fractal.api.factory.Factory membraneFactory = new primitiveTemplate();
        Component membrane = instantiateAndStartMembrane(membraneFactory);
	InitializationContext ic = new InitializationContext();
        ic.controllers = new java.util.ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // These reserved entries pass the content object and controller descriptor through the
        // same map as the interfaces.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "primitiveTemplate");
        ic.content = new Object[]{"primitive","org.objectweb.fractal.julia.conform.components.C"};
        Map ctrls = new java.util.HashMap();
        // Collects the membrane's controllers into ctrls; that map must survive unchanged until
        // initializeControllers uses it.
        retrieveAllControllers(membrane,ic,ctrls);
        Interface compctrlitf = (Interface)getFcInterface(membrane,"//component");
        Component compctrl = (Component)compctrlitf;
        Object intercept=null;
	intercept=compctrl;
	// Built before every other proxy because each one below passes proxyForCompCtrl as its owner;
	// its calls target the component controller fetched just above.
	ComponentFcItf componentItf = new ComponentFcItf(compctrl,"component",new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,intercept);
	Component proxyForCompCtrl=componentItf;
	ic.interfaces.put("component", componentItf);
	Object delegate=null;
	// Each getFcInterface call reassigns intercept, and the next proxy captures that value as its
	// target.
	intercept=getFcInterface(membrane,"///membrane-controller");
	MembraneControllerFcItf membraneControllerItf = new MembraneControllerFcItf(proxyForCompCtrl,"/membrane-controller",new BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false),false,intercept);
	ic.interfaces.put("/membrane-controller", membraneControllerItf);
	intercept=getFcInterface(membrane,"//factory");
	TemplateFcItf factoryItf = new TemplateFcItf(proxyForCompCtrl,"factory",new BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",false,false,false),false,intercept);
	ic.interfaces.put("factory", factoryItf);
	// The internal factory view differs from the external one in its client flag and the true
	// fourth argument, and is stored in ic.internalInterfaces under the same name.
	TemplateFcItf internalFactoryItf = new TemplateFcItf(proxyForCompCtrl,"factory",new BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",true,false,false),true,intercept);
	ic.internalInterfaces.put("factory", internalFactoryItf);
	intercept=getFcInterface(membrane,"///template");
	TemplateFcItf templateItf = new TemplateFcItf(proxyForCompCtrl,"/template",new BasicInterfaceType("/template","org.objectweb.fractal.julia.factory.Template",false,false,false),false,intercept);
	ic.interfaces.put("/template", templateItf);
	intercept=getFcInterface(membrane,"//binding-controller");
	BindingControllerFcItf bindingControllerItf = new BindingControllerFcItf(proxyForCompCtrl,"binding-controller",new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,intercept);
	ic.interfaces.put("binding-controller", bindingControllerItf);
	intercept=getFcInterface(membrane,"//name-controller");
	NameControllerFcItf nameControllerItf = new NameControllerFcItf(proxyForCompCtrl,"name-controller",new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,intercept);
	ic.interfaces.put("name-controller", nameControllerItf);
	intercept=getFcInterface(membrane,"//super-controller");
	SuperControllerNotifierFcItf superControllerItf = new SuperControllerNotifierFcItf(proxyForCompCtrl,"super-controller",new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,intercept);
	ic.interfaces.put("super-controller", superControllerItf);
	// Five control interfaces plus server and client make seven; the slash-named
	// /membrane-controller and /template are registered in ic.interfaces but left out of this
	// type.
	ic.type = new BasicComponentType(new InterfaceType[]{
	new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),
	new BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",false,false,false),
	new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
	new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),
	new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
	new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),
	new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,false,false),
	});
	intercept=content;
	delegate=intercept;
	// The server proxy's delegate is the content object, so a call on it runs on that C instance.
	IFcItf serverItf = new IFcItf(proxyForCompCtrl,"server",new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),false,delegate);
	ic.interfaces.put("server", serverItf);
	// The internal server view sets the client flag to true, the mirror of the external server.
	IFcItf internalServerItf = new IFcItf(proxyForCompCtrl,"server",new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",true,false,false),true,delegate);
	ic.internalInterfaces.put("server", internalServerItf);
	intercept=null;
	delegate=intercept;
	// Built with a null delegate, so the client has no target at creation.
	IFcItf clientItf = new IFcItf(proxyForCompCtrl,"client",new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,false,false),false,delegate);
	ic.interfaces.put("client", clientItf);
	// The internal client view clears the client flag, and its optional flag stays false to match
	// the external client.
	IFcItf internalClientItf = new IFcItf(proxyForCompCtrl,"client",new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",false,false,false),true,delegate);
	ic.internalInterfaces.put("client", internalClientItf);
        // Called only after ic.type and all proxies are set, so the controllers see the finished
        // context.
        initializeControllers(ic,ctrls);
	// Returns the component proxy rather than the membrane's own component controller.
	return proxyForCompCtrl;
    }

}
