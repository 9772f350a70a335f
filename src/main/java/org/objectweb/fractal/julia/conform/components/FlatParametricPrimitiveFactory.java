/*
 * Builds primitive components whose content is a C instance, using a started FlatPrimitive
 * membrane and a "flatParametricPrimitive" controller descriptor. newFcInstance() creates the
 * content with newFcContent and passes it to newFcInstance(Object). That method gathers everything
 * in one InitializationContext owned by a proxy of the membrane's component controller: proxies
 * for the membrane, interceptor, lifecycle, binding and name controllers, the component type, and
 * proxies for the attribute, server and client interfaces. initializeControllers runs after all of
 * these are in place. The three getters describe the type, descriptor and content class without
 * creating anything.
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
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;
import org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive;

/**
 * This class is a Factory for FlatParametricPrimitive components.
 */
public class FlatParametricPrimitiveFactory extends MembraneInitializer
           implements Factory {

    /**
     * Returns the functional type only. "attribute-controller" and "server" are mandatory single
     * server interfaces (isClient false) and "client" is a mandatory single client; there are no
     * collection interfaces here.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(
                new InterfaceType[]{
                    new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false),
                    new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                    new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
                });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // The checked InstantiationException from BasicComponentType is rethrown unchecked,
            // since this getter declares none.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        // Matches the "/controllerDesc" entry stored when an instance is built.
        return "flatParametricPrimitive";
    }

    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }

    /**
     * Any Throwable from C's constructor becomes a ChainedInstantiationException with a null
     * component and an empty message.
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
     * Each call builds a new C; newFcInstance(Object) accepts existing content instead.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * Starts the FlatPrimitive membrane before reading its controllers. Server calls
     * pass through an interceptor, while attribute calls do not. Controllers are initialized only
     * after every proxy and the type are registered.
     */
    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {

                org.objectweb.fractal.api.factory.Factory membraneFactory = new FlatPrimitive();
        // The membrane is instantiated and started before any prefixed lookup below; each
        // controller proxy targets the membrane interface found under that name.
        Component membrane = instantiateAndStartMembrane(membraneFactory);
        InitializationContext ic = new InitializationContext();

        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // The content and descriptor go in under slash-prefixed keys, next to the interface names
        // used in ic.type.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "flatParametricPrimitive");
        ic.content = content;
        Map ctrls = new HashMap();
        // The ic and ctrls passed here are the same objects later given to initializeControllers.
        retrieveAllControllers(membrane, ic, ctrls);
        Interface componentInterface = (Interface)getFcInterface(membrane, "//component");
        Component componentController = (Component)componentInterface;
        Object intercept = null;
        intercept = componentController;
        // The component proxy wraps the membrane's component controller and serves as owner for
        // every proxy below; it is also what the method returns.
        ComponentFcItf componentItf = new ComponentFcItf(componentController, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
        Component proxyForCompCtrl = componentItf;
        ic.interfaces.put("component", componentItf);

                // Stays null in this method, so the attribute proxy below falls back to the
                // content.
                Object cloneableAttrCtrlImpl = null;
        Object delegate = null;
        intercept = getFcInterface(membrane, "///membrane-controller");
        MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
        ic.interfaces.put("/membrane-controller", membraneItf);
        // The membrane and interceptor controllers are registered under slash-prefixed names and
        // left out of ic.type. The lifecycle, binding and name controllers are listed there.
        intercept = getFcInterface(membrane, "///interceptor-controller");
        InterceptorControllerFcItf interceptorItf = new InterceptorControllerFcItf(proxyForCompCtrl, "/interceptor-controller", new BasicInterfaceType("/interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false), false, intercept);
        ic.interfaces.put("/interceptor-controller", interceptorItf);
        intercept = getFcInterface(membrane, "//lifecycle-controller");
        LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller", new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, intercept);
        ic.interfaces.put("lifecycle-controller", lifeCycleItf);
        intercept = getFcInterface(membrane, "//binding-controller");
        BindingControllerFcItf bindingItf = new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept);
        ic.interfaces.put("binding-controller", bindingItf);
        intercept = getFcInterface(membrane, "//name-controller");
        NameControllerFcItf nameItf = new NameControllerFcItf(proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept);
        ic.interfaces.put("name-controller", nameItf);
        // ic.type lists the four controller interfaces, then the three functional ones in the
        // order of getFcInstanceType; no content or super controller is declared for this
        // primitive.
        ic.type = new BasicComponentType(
            new InterfaceType[]{
                new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
                new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
                new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
                new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false),
                new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
            });

        intercept = content;
        // With cloneableAttrCtrlImpl null, the ternary yields the content, so attribute calls go
        // straight to C with no interceptor in between.
        delegate = cloneableAttrCtrlImpl != null ? cloneableAttrCtrlImpl : content;
        CAttributesFcItf attributeItf = new CAttributesFcItf(proxyForCompCtrl, "attribute-controller", new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
        ic.interfaces.put("attribute-controller", attributeItf);
        // The interceptor is added to ic.controllers, so it is part of the controller set that
        // initializeControllers receives. Its delegate is set to the content before the server
        // proxies are pointed at it.
        intercept = new IInterceptorLCbb8989e2();
        ic.controllers.add(intercept);
        ((Interceptor)intercept).setFcItfDelegate(content);
        delegate = intercept;
        IFcItf serverItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
        ic.interfaces.put("server", serverItf);
        // The internal server proxy shares the same interceptor as delegate, is typed as a client
        // and flagged internal, and goes into ic.internalInterfaces rather than ic.interfaces.
        IFcItf internalServerItf = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
        ic.internalInterfaces.put("server", internalServerItf);
        intercept = null;
        delegate = intercept;
        // Both client proxies start with a null delegate; the internal one is typed as a server.
        IFcItf clientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
        ic.interfaces.put("client", clientItf);
        IFcItf internalClientItf = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
        ic.internalInterfaces.put("client", internalClientItf);
        initializeControllers(ic, ctrls);
        // The value returned is the component proxy, not the membrane's own component controller.
        return proxyForCompCtrl;
    }

}
