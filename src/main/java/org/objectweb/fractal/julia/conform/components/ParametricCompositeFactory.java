/*
 * Builds parametric composite components from a parametricComposite membrane, with a new C as
 * content. That content is exposed through an attribute-controller of type CAttributes and through
 * server and client interfaces of type I. newFcInstance follows the same sequence as the flat
 * primitive factory: start the membrane, gather its controllers, and wrap each membrane controller
 * and the content in named proxies owned by one component proxy. It then records them with the
 * full type in an InitializationContext and initializes the controllers. Its controller set is
 * lifecycle, binding, name, super, content and membrane, with no factory or template.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import bralara.parametricComposite;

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
 * Declares no fields, so every proxy, map and context is local to a single newFcInstance call.
 */
public class ParametricCompositeFactory extends MembraneInitializer implements Factory {

    /**
     * The functional type has three entries. attribute-controller is listed as a server interface
     * here and again in the full type built by newFcInstance.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[]{new BasicInterfaceType("attribute-controller",
                            "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false),
                    new BasicInterfaceType("server",
                            "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                    new BasicInterfaceType("client",
                            "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        return "parametricComposite";
    }

    /**
     * The content descriptor is the class name string alone. newFcInstance stores the content
     * object itself in ic.content rather than this descriptor.
     */
    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }

    /**
     * Constructs C and turns any Throwable into a ChainedInstantiationException with a null
     * component and an empty message.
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
     * Each call builds new content before delegating, so separately created instances get separate
     * C objects.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // Every controller proxy below targets an interface fetched from the membrane built from
        // this factory.
        org.objectweb.fractal.api.factory.Factory membraneFactory = new parametricComposite();
        Component membrane = instantiateAndStartMembrane(membraneFactory);

        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList<>();
        ic.interfaces = new HashMap<>();
        ic.internalInterfaces = new HashMap<>();
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "parametricComposite");
        // ic.content holds the content object, the same instance stored under /content, so both
        // entries refer to one C.
        ic.content = content;
        final Map ctrls = new HashMap();
        // The same ctrls map is passed to retrieveAllControllers here and to initializeControllers
        // at the end.
        retrieveAllControllers(membrane, ic, ctrls);

        Interface compctrlitf = (Interface) getFcInterface(membrane, "//component");
        Component compctrl = (Component) (compctrlitf);
        Object intercept = null;

        intercept = compctrl;
        ComponentFcItf componentItf = new ComponentFcItf(compctrl,
                "component",
                new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
                false,
                intercept);
        // This component proxy is the owner passed to every proxy built afterwards, and it is what
        // the method returns.
        final Component proxyForCompCtrl = componentItf;
        ic.interfaces.put("component", componentItf);
        Object cloneableAttrCtrlImpl = null;
        Object delegate = null;

        // Each controller proxy follows one pattern: fetch the membrane interface by its
        // //-prefixed name, wrap it with its external type, and store it under the unprefixed
        // name. The membrane controller is the exception; it is fetched with three slashes and
        // keeps one slash in its key.
        intercept = getFcInterface(membrane, "//lifecycle-controller");
        LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(proxyForCompCtrl,
                "lifecycle-controller",
                new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
                false,
                intercept);
        ic.interfaces.put("lifecycle-controller", lifeCycleItf);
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
        // The super-controller is typed as SuperControllerNotifier from the julia content package,
        // both in this proxy and in the full type below.
        intercept = getFcInterface(membrane, "//super-controller");
        SuperControllerNotifierFcItf superControllerItf = new SuperControllerNotifierFcItf(proxyForCompCtrl,
                "super-controller",
                new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
                false,
                intercept);
        ic.interfaces.put("super-controller", superControllerItf);
        intercept = getFcInterface(membrane, "//content-controller");
        ContentControllerFcItf contentControllerItf = new ContentControllerFcItf(proxyForCompCtrl,
                "content-controller",
                new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
                false,
                intercept);
        ic.interfaces.put("content-controller", contentControllerItf);
        intercept = getFcInterface(membrane, "///membrane-controller");
        MembraneControllerFcItf membraneControllerItf = new MembraneControllerFcItf(proxyForCompCtrl,
                "/membrane-controller",
                new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
                false,
                intercept);
        ic.interfaces.put("/membrane-controller", membraneControllerItf);
        // The declared type lists nine interfaces: component, the five other controllers apart
        // from /membrane-controller, then attribute-controller, server and client. The membrane
        // controller is placed in ic.interfaces without appearing in this type.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new org.objectweb.fractal.api.type.InterfaceType[]{new org.objectweb.fractal.julia.type.BasicInterfaceType("component",
                        "org.objectweb.fractal.api.Component",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller",
                        "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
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
                new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller",
                        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller",
                        "org.objectweb.fractal.api.control.ContentController",
                        false,
                        false,
                        false),
                new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller",
                        "org.objectweb.fractal.julia.conform.components.CAttributes",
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

        intercept = content;
        // attributes go to the cloneable implementation if any, else to the content
        delegate = (cloneableAttrCtrlImpl != null) ? cloneableAttrCtrlImpl : content;
        // With cloneableAttrCtrlImpl still null as set above, the conditional picks content, so
        // attribute calls reach the C instance. Unlike server and client, attribute-controller
        // gets no entry in ic.internalInterfaces.
        CAttributesFcItf attributeControllerItf = new CAttributesFcItf(proxyForCompCtrl,
                "attribute-controller",
                new BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false),
                false,
                delegate);
        ic.interfaces.put("attribute-controller", attributeControllerItf);
        intercept = content;
        delegate = intercept;
        IFcItf serverItf = new IFcItf(proxyForCompCtrl,
                "server",
                new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                false,
                delegate);
        ic.interfaces.put("server", serverItf);
        // The internal server view is typed with the client flag set and marked internal by the
        // true fourth argument, the mirror of the external server.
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
        // The internal client is typed as a server and, like the external client, is built with
        // the null delegate.
        IFcItf internalClientItf = new IFcItf(proxyForCompCtrl,
                "client",
                new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
                true,
                delegate);
        ic.internalInterfaces.put("client", internalClientItf);

        // Called only after every proxy, the internal map and the type are recorded. The caller
        // then receives the component proxy rather than the membrane.
        initializeControllers(ic, ctrls);
        return proxyForCompCtrl;
    }

}
