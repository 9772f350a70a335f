/*
 * Builds composite components whose server interfaces forward to a C instance, while control is
 * handled by a started "composite" membrane. newFcInstance() creates the content through
 * newFcContent and hands it to newFcInstance(Object). That method fills one InitializationContext:
 * it wraps the membrane's component controller in a proxy, wraps each other membrane controller
 * and each functional interface in proxies owned by that component proxy, records the full
 * component type, and only then calls initializeControllers. getFcInstanceType,
 * getFcControllerDesc and getFcContentDesc describe the same type, controller descriptor and
 * content class without building anything.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.composite;
import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * This class is a Factory for Composite components.
 */
public class CompositeFactory extends MembraneInitializer
           implements Factory {

    /**
     * Returns the functional type only. The flags after the signature are isClient, isOptional and
     * isCollection, so "server" is a single mandatory server interface, "servers" a server
     * collection, "client" a single client and "clients" a client collection. Controller
     * interfaces appear only in the type built in newFcInstance(Object).
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(
                new InterfaceType[]{
                    new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                    new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
                    new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
                    new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
                });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // BasicComponentType declares a checked InstantiationException, which this getter
            // cannot throw, so it is rethrown unchecked.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        // Must match the "/controllerDesc" value stored in newFcInstance(Object).
        return "composite";
    }

    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }

    /**
     * Any failure, including an Error from C's constructor, is wrapped in a
     * ChainedInstantiationException with a null component and an empty message, so callers see
     * only the checked factory exception.
     */
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        try{
            Object content = new C();
                        return content;
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    /**
     * A fresh C is created on each call; to use existing content, call newFcInstance(Object)
     * directly.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {

                org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
        // The membrane is instantiated and started before any lookup below; each controller proxy
        // targets one of its interfaces fetched by a name prefixed with "//" (or "///" for the
        // membrane controller).
        Component membrane = instantiateAndStartMembrane(membraneFactory);
        InitializationContext ic = new InitializationContext();

        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // The content and descriptor are stored under slash-prefixed keys, which are distinct from
        // interface names in ic.type such as "content-controller".
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "composite");
        ic.content = content;
        Map ctrls = new HashMap();
        // The same ic and ctrls passed here must reach initializeControllers at the end; the two
        // calls share them.
        retrieveAllControllers(membrane, ic, ctrls);
        Interface componentInterface = (Interface)getFcInterface(membrane, "//component");
        Component componentController = (Component)componentInterface;
        Object intercept = null;
        intercept = componentController;
        // The component proxy wraps the membrane's component controller and becomes the owner of
        // every proxy built below. It is also the value returned, so callers get the proxy rather
        // than the membrane's controller.
        ComponentFcItf componentItf = new ComponentFcItf(componentController, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
        Component proxyForCompCtrl = componentItf;
        ic.interfaces.put("component", componentItf);

        Object delegate = null;
        // delegate stays unused until the functional interfaces; each controller proxy instead
        // receives its membrane interface as intercept.
        intercept = getFcInterface(membrane, "//lifecycle-controller");
        LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, intercept);
        ic.interfaces.put("lifecycle-controller", lifeCycleItf);
        intercept = getFcInterface(membrane, "//binding-controller");
        BindingControllerFcItf bindingItf = new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept);
        ic.interfaces.put("binding-controller", bindingItf);
        intercept = getFcInterface(membrane, "//name-controller");
        NameControllerFcItf nameItf = new NameControllerFcItf(proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept);
        ic.interfaces.put("name-controller", nameItf);
        intercept = getFcInterface(membrane, "//super-controller");
        SuperControllerNotifierFcItf superItf = new SuperControllerNotifierFcItf(proxyForCompCtrl, "super-controller", new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, intercept);
        ic.interfaces.put("super-controller", superItf);
        intercept = getFcInterface(membrane, "//content-controller");
        ContentControllerFcItf contentItf = new ContentControllerFcItf(proxyForCompCtrl, "content-controller", new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, intercept);
        ic.interfaces.put("content-controller", contentItf);
        // The membrane controller is looked up with three slashes and registered as
        // "/membrane-controller". Unlike the five controllers before it, it is not listed in
        // ic.type.
        intercept = getFcInterface(membrane, "///membrane-controller");
        MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
        ic.interfaces.put("/membrane-controller", membraneItf);
        // ic.type is the full external type: the controller interfaces from "component" to
        // "content-controller", followed by the same four functional entries as getFcInstanceType,
        // in that order.
        ic.type = new BasicComponentType(
            new InterfaceType[]{
                new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
                new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
                new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
                new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
                new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
                new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
                new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
                new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)
            });

        // For server interfaces the content itself is the delegate, so calls reach C with no
        // interceptor in between.
        intercept = content;
        delegate = intercept;
        IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
        ic.interfaces.put("server", serverItf);
        // Each functional interface has an external proxy in ic.interfaces and an internal one in
        // ic.internalInterfaces. The internal one flips isClient and passes true for the internal
        // flag, so the internal "server" is typed as a client, and the internal "client" below is
        // typed as a server.
        IFcItf internalServerItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
        ic.internalInterfaces.put("server", internalServerItf);
        intercept = content;
        delegate = intercept;
        IFcItf serversItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), false, delegate);
        ic.interfaces.put("/collection/servers", serversItf);
        // Collection proxies are keyed both "/collection/<name>" and "/juliak/collection/<name>",
        // and both keys map to the same object. The proxy's own name is the "/collection/" form,
        // while its type keeps the plain name.
        ic.interfaces.put("/juliak/collection/servers", serversItf);
        IFcItf internalServersItf = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), true, delegate);
        ic.internalInterfaces.put("/collection/servers", internalServersItf);
        ic.internalInterfaces.put("/juliak/collection/servers", internalServersItf);
        intercept = null;
        delegate = intercept;
        // Client proxies, external and internal, start with a null delegate.
        IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
        ic.interfaces.put("client", clientItf);
        IFcItf internalClientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
        ic.internalInterfaces.put("client", internalClientItf);
        intercept = null;
        delegate = intercept;
        IFcItf clientsItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true), false, delegate);
        ic.interfaces.put("/collection/clients", clientsItf);
        ic.interfaces.put("/juliak/collection/clients", clientsItf);
        IFcItf internalClientsItf = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, false, true), true, delegate);
        ic.internalInterfaces.put("/collection/clients", internalClientsItf);
        ic.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);
        // Runs last, once ic holds every external and internal proxy and ic.type.
        initializeControllers(ic, ctrls);
        return proxyForCompCtrl;
    }

}
