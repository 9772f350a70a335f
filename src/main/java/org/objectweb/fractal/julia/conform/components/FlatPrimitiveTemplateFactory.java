/*
 * Builds flat primitive components whose content is a new C and whose functional interfaces are a
 * server and a client of type I. newFcInstance starts a membrane from a flatPrimitiveTemplate
 * factory and collects its controllers with retrieveAllControllers. It then wraps each controller
 * interface fetched from the membrane, and the content, in a generated proxy stored by name in an
 * InitializationContext. Every proxy takes the component proxy built first as its owner, and that
 * same proxy is the returned component. The context goes to initializeControllers only after all
 * interfaces and the full component type are recorded.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.flatPrimitiveTemplate;
import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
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
 * Inherits the membrane helpers from MembraneInitializer and declares no fields, so every value
 * used to build an instance is local to a single newFcInstance call.
 */
public class FlatPrimitiveTemplateFactory extends MembraneInitializer implements Factory {

    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("server",
                            "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                    new BasicInterfaceType("client",
                            "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "flatPrimitiveTemplate";
    }

    /**
     * Returns a two-element descriptor made of a membrane kind string and the content class name.
     * newFcInstance stores an equal array as ic.content rather than the content object itself.
     */
    public Object getFcContentDesc() {
        return new Object[]{"flatPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
    }

    /**
     * Any Throwable raised while constructing C, errors included, becomes a
     * ChainedInstantiationException with a null component and an empty message, so callers see one
     * checked exception type.
     */
    public Object newFcContent()
            throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            Object content = new C();
            return content;
        } catch (Throwable t) {
            throw new ChainedInstantiationException(t, null, "");
        }
    }

    /**
     * Builds fresh content on each call before delegating. To supply an existing content object,
     * use the one-argument overload.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // A new flatPrimitiveTemplate factory is created on each call and handed to
        // instantiateAndStartMembrane; every controller interface fetched below comes from the
        // membrane it returns.
        org.objectweb.fractal.api.factory.Factory membraneFactory = new flatPrimitiveTemplate();
        Component membrane = instantiateAndStartMembrane(membraneFactory);

        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList<>();
        ic.interfaces = new HashMap<>();
        ic.internalInterfaces = new HashMap<>();
        // The content object and the controller description are stored in the interfaces map under
        // /content and /controllerDesc. The description string equals the one getFcControllerDesc
        // returns, so changing one means changing both.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "flatPrimitiveTemplate");
        ic.content = new Object[]{"flatPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
        final Map ctrls = new HashMap();
        // ctrls is passed to retrieveAllControllers together with ic here, and the same map
        // instance is passed again to initializeControllers at the end.
        retrieveAllControllers(membrane, ic, ctrls);

        // The membrane's component interface is cast to both Interface and Component. The
        // ComponentFcItf wrapping it uses it as both owner and target and then becomes the owner
        // of every later proxy.
        Interface compctrlitf = (Interface) getFcInterface(membrane, "//component");
        Component compctrl = (Component) (compctrlitf);
        Object intercept = null;

        intercept = compctrl;
        ComponentFcItf componentItf = new ComponentFcItf(compctrl,
                "component",
                new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
                false,
                intercept);
        final Component proxyForCompCtrl = componentItf;
        ic.interfaces.put("component", componentItf);
        Object delegate = null;

        // Membrane interfaces are looked up under a longer prefix than the key they are stored
        // under: ///membrane-controller is stored as /membrane-controller and ///template as
        // /template, while //factory is stored as factory.
        intercept = getFcInterface(membrane, "///membrane-controller");
        MembraneControllerFcItf membraneControllerItf = new MembraneControllerFcItf(proxyForCompCtrl,
                "/membrane-controller",
                new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
                false,
                intercept);
        ic.interfaces.put("/membrane-controller", membraneControllerItf);
        intercept = getFcInterface(membrane, "//factory");
        TemplateFcItf factoryItf = new TemplateFcItf(proxyForCompCtrl,
                "factory",
                new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
                false,
                intercept);
        ic.interfaces.put("factory", factoryItf);
        // The internal factory proxy targets the same membrane interface as the external one, but
        // its type has the client flag set and it passes true as the internal argument. Only
        // factory, server and client get internal counterparts in this factory.
        TemplateFcItf internalFactoryItf = new TemplateFcItf(proxyForCompCtrl,
                "factory",
                new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false),
                true,
                intercept);
        ic.internalInterfaces.put("factory", internalFactoryItf);
        intercept = getFcInterface(membrane, "///template");
        TemplateFcItf templateItf = new TemplateFcItf(proxyForCompCtrl,
                "/template",
                new BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false),
                false,
                intercept);
        ic.interfaces.put("/template", templateItf);
        intercept = getFcInterface(membrane, "//binding-controller");
        BindingControllerFcItf bindingControllerItf = new BindingControllerFcItf(proxyForCompCtrl,
                "binding-controller",
                new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
                false,
                intercept);
        ic.interfaces.put("binding-controller", bindingControllerItf);
        intercept = getFcInterface(membrane, "//name-controller");
        NameControllerFcItf nameControllerItf = new NameControllerFcItf(proxyForCompCtrl,
                "name-controller",
                new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
                false,
                intercept);
        ic.interfaces.put("name-controller", nameControllerItf);
        // The full component type adds the controller interfaces to server and client but omits
        // /membrane-controller and /template. Those two are therefore present in ic.interfaces
        // without being part of the declared type.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{new org.objectweb.fractal.julia.type.BasicInterfaceType("component",
                        "org.objectweb.fractal.api.Component",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("factory",
                        "org.objectweb.fractal.julia.factory.Template",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller",
                        "org.objectweb.fractal.api.control.BindingController",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller",
                        "org.objectweb.fractal.api.control.NameController",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("server",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("client",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        false,
                        false)});

        // The server proxies forward to the content object, because delegate is set to the same
        // value as intercept.
        intercept = content;
        delegate = intercept;
        IFcItf serverItf = new IFcItf(proxyForCompCtrl,
                "server",
                new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                false,
                delegate);
        ic.interfaces.put("server", serverItf);
        // Internal and external views flip the client flag: the internal server is typed as a
        // client and the internal client below as a server, each marked internal by the true
        // fourth argument.
        IFcItf internalServerItf = new IFcItf(proxyForCompCtrl,
                "server",
                new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
                true,
                delegate);
        ic.internalInterfaces.put("server", internalServerItf);
        // client interfaces start unbound
        intercept = null;
        delegate = intercept;
        IFcItf clientItf = new IFcItf(proxyForCompCtrl,
                "client",
                new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
                false,
                delegate);
        ic.interfaces.put("client", clientItf);
        IFcItf internalClientItf = new IFcItf(proxyForCompCtrl,
                "client",
                new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                true,
                delegate);
        ic.internalInterfaces.put("client", internalClientItf);

        // Runs last because the context must already hold every interface, the internal map and
        // the type. The caller then receives the component proxy, not the membrane.
        initializeControllers(ic, ctrls);
        return proxyForCompCtrl;
    }

}
