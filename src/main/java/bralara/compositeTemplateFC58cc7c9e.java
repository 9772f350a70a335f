/*
 * Creates components whose functional interfaces are server, servers, client and clients of
 * signature I, on the membrane built by compositeTemplate. newFcInstance(content) builds and
 * starts a new membrane, collects its controllers into an InitializationContext, and wraps each
 * membrane controller interface in a typed proxy. It then adds external and internal proxies for
 * the four functional interfaces and hands everything to initializeControllers. The component
 * proxy is made first because every other proxy takes it as owner, and controllers are initialized
 * last, once all interfaces are registered.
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
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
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

public class compositeTemplateFC58cc7c9e extends MembraneInitializer implements Factory {
    /**
     * Flags are isClient, isOptional, isCollection: server is a single mandatory server, servers a
     * server collection, client an optional single client, clients an optional client collection;
     * controller interfaces appear only in context.type below.
     */
    public Type getFcInstanceType () {
        try {
            return new BasicComponentType(new InterfaceType[] {
            new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
            new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
            new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false),
            new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    /**
     * Same string that newFcInstance stores under "/controllerDesc".
     */
    public Object getFcControllerDesc () {
        return "compositeTemplate";
    }

    /**
     * Same shape as the context.content array set in newFcInstance.
     */
    public Object getFcContentDesc () {
        return new Object[] {"composite" , null};
    }

    /**
     * Content is always null here, so newFcInstance() builds a component whose server interfaces
     * have a null delegate.
     */
    public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException {
		return null;
	}

    public Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
		return newFcInstance(content);
	}

    public Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // A new membrane factory per call, so each component gets its own membrane and controller
        // instances.
        org.objectweb.fractal.api.factory.Factory membraneFactory = new compositeTemplate();
        Component membrane = instantiateAndStartMembrane(membraneFactory);
        InitializationContext context = new InitializationContext();
        context.controllers = new ArrayList();
        context.interfaces = new HashMap();
        context.internalInterfaces = new HashMap();
        // Context keys starting with "/" carry the content and controller descriptor rather than
        // interfaces.
        context.interfaces.put("/content", content);
        context.interfaces.put("/controllerDesc", "compositeTemplate");
        context.content = new Object[] {"composite" , null};
        Map controllers = new HashMap();
        // The same controllers map is passed to initializeControllers at the end, tying the two
        // calls together.
        retrieveAllControllers(membrane, context, controllers);

        // The membrane's component controller is wrapped once; that wrapper, proxyForCompCtrl,
        // owns every other proxy and is what the method returns.
        Interface componentInterface = (Interface) getFcInterface(membrane, "//component");
        Component componentController = (Component) componentInterface;
        Object componentItfIntercept = null; 
        componentItfIntercept = componentController;
        ComponentFcItf componentItf = new ComponentFcItf(componentController, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, componentItfIntercept);
        Component proxyForCompCtrl = componentItf;
        context.interfaces.put("component", componentItf);


        Object membraneControllerItfIntercept = null; 
        membraneControllerItfIntercept = getFcInterface(membrane, "///membrane-controller");
        // Keys drop one or two leading slashes of the membrane name: "///membrane-controller"
        // becomes "/membrane-controller", "//factory" becomes "factory".
        MembraneControllerFcItf membraneControllerItf = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, membraneControllerItfIntercept);
        context.interfaces.put("/membrane-controller", membraneControllerItf);



        Object factoryItfIntercept = null; 
        factoryItfIntercept = getFcInterface(membrane, "//factory");
        TemplateFcItf factoryItf = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, factoryItfIntercept);
        context.interfaces.put("factory", factoryItf);
        // The internal copy sets isClient true and the internal flag, giving the complementary
        // role seen from inside the composite; it shares the same intercept.
        TemplateFcItf internalFactoryItf = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, factoryItfIntercept);
        context.internalInterfaces.put("factory", internalFactoryItf);


        Object templateItfIntercept = null; 
        // Both "/template" and "factory" end at the factory subcomponent, since compositeTemplate
        // binds both membrane interfaces to it.
        templateItfIntercept = getFcInterface(membrane, "///template");
        TemplateFcItf templateItf = new TemplateFcItf(proxyForCompCtrl, "/template", new BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, templateItfIntercept);
        context.interfaces.put("/template", templateItf);


        Object bindingControllerItfIntercept = null; 
        bindingControllerItfIntercept = getFcInterface(membrane, "//binding-controller");
        BindingControllerFcItf bindingControllerItf = new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, bindingControllerItfIntercept);
        context.interfaces.put("binding-controller", bindingControllerItf);


        Object nameControllerItfIntercept = null; 
        nameControllerItfIntercept = getFcInterface(membrane, "//name-controller");
        NameControllerFcItf nameControllerItf = new NameControllerFcItf(proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, nameControllerItfIntercept);
        context.interfaces.put("name-controller", nameControllerItf);


        Object superControllerItfIntercept = null; 
        superControllerItfIntercept = getFcInterface(membrane, "//super-controller");
        SuperControllerNotifierFcItf superControllerItf = new SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, superControllerItfIntercept);
        context.interfaces.put("super-controller", superControllerItf);


        Object contentControllerItfIntercept = null; 
        contentControllerItfIntercept = getFcInterface(membrane, "//content-controller");
        ContentControllerFcItf contentControllerItf = new ContentControllerFcItf(proxyForCompCtrl, "content-controller", new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, contentControllerItfIntercept);
        context.interfaces.put("content-controller", contentControllerItf);


        // The declared type lists six controller interfaces and the four functional ones;
        // "/membrane-controller" and "/template" are registered in context.interfaces but are not
        // part of it.
        context.type = new BasicComponentType(new InterfaceType[] {
            new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
            new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
            new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
            new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
            new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
            new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
            new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
            new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), 
            new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false), 
            new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true)});

        Object serverItfDelegate = null;
        Object serverItfIntercept = null; 
        // Server interfaces delegate to the content object; through newFcInstance() this is null.
        serverItfDelegate = content;
        serverItfIntercept = serverItfDelegate;
        IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, serverItfIntercept);
        context.interfaces.put("server", serverItf);
        IFcItf internalServerItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, serverItfIntercept);
        context.internalInterfaces.put("server", internalServerItf);
        Object serversItfDelegate = null;
        Object serversItfIntercept = null; 
        serversItfDelegate = content;
        serversItfIntercept = serversItfDelegate;
        // A collection proxy is registered under both "/collection/servers" and
        // "/juliak/collection/servers", externally and internally, so either key finds the same
        // object.
        IFcItf serversItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), false, serversItfIntercept);
        context.interfaces.put("/collection/servers", serversItf);
        context.interfaces.put("/juliak/collection/servers", serversItf);
        IFcItf internalServersItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), true, serversItfIntercept);
        context.internalInterfaces.put("/collection/servers", internalServersItf);
        context.internalInterfaces.put("/juliak/collection/servers", internalServersItf);

        Object clientItfDelegate = null;
        Object clientItfIntercept = null; 
        // Client interfaces start with a null target; nothing here gives them one.
        clientItfDelegate = null;
        clientItfIntercept = clientItfDelegate;
        IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false), false, clientItfIntercept);
        context.interfaces.put("client", clientItf);
        // Seen from inside, the client role flips: isClient is false while isOptional stays true.
        IFcItf internalClientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, true, false), true, clientItfIntercept);
        context.internalInterfaces.put("client", internalClientItf);
        Object clientsItfDelegate = null;
        Object clientsItfIntercept = null; 
        clientsItfDelegate = null;
        clientsItfIntercept = clientsItfDelegate;
        IFcItf clientsItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true), false, clientsItfIntercept);
        context.interfaces.put("/collection/clients", clientsItf);
        context.interfaces.put("/juliak/collection/clients", clientsItf);
        // Internal clients proxy flips isClient to false and keeps isOptional and isCollection
        // true, again under both collection keys.
        IFcItf internalClientsItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, true, true), true, clientsItfIntercept);
        context.internalInterfaces.put("/collection/clients", internalClientsItf);
        context.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);
        // Runs only after every external and internal interface is in the context, so controllers
        // see the full set.
        initializeControllers(context, controllers);
        // Callers receive the wrapping proxy, not the raw component controller from the membrane.
        return proxyForCompCtrl;
    }
}
