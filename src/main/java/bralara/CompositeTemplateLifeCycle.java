/*
 * Builds composite-template components with an optional single server interface serverI and a
 * mandatory single server interface serverJ. newFcInstance() gets content from newFcContent(),
 * which is always null, and passes it to newFcInstance(Object). That method starts a membrane from
 * a compositeTemplate factory and fills a Julia InitializationContext with one proxy for each
 * control and functional interface. It then hands that context to the membrane's controllers. The
 * component-controller proxy must exist first, because every later proxy takes it as its owner,
 * and initializeControllers must run last, once the context is complete.
 */
package bralara;

/**
 * Acts as the Factory that creates instances and also describes them through getFcInstanceType and
 * the getFc...Desc methods; membrane start-up and controller lookup come from the
 * MembraneInitializer superclass.
 */
public class CompositeTemplateLifeCycle
        extends org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer
        implements org.objectweb.fractal.bralara.runtime.Factory {

    // -------------------------------------------------------------------------
    //
    // Public methods
    //
    // -------------------------------------------------------------------------

    /**
     * Return the component type.
     *
     * @return the component type.
     */
    public org.objectweb.fractal.api.Type getFcInstanceType() {
        // After the name and signature, the BasicInterfaceType flags are client, optional and
        // collection, in that order. So serverI is an optional server interface, serverJ is a
        // mandatory server interface, and neither is a collection.
        try {
            return new org.objectweb.fractal.julia.type.BasicComponentType(
                    new org.objectweb.fractal.api.type.InterfaceType[] {
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "serverI",
                                "org.objectweb.fractal.julia.conform.components.I",
                                false,
                                true,
                                false),
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "serverJ",
                                "org.objectweb.fractal.julia.conform.components.J",
                                false,
                                false,
                                false)
                    });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // InstantiationException is checked and this getter declares no throws clause, so the
            // failure is rethrown wrapped in the runtime's own exception.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    /**
     * Return the component controller description.
     *
     * @return the component controller description.
     */
    public Object getFcControllerDesc() {
        // newFcInstance(Object) stores the same string under /controllerDesc, so the two must be
        // changed together.
        return "compositeTemplate";
    }

    /**
     * The descriptor has two elements: the kind composite and a null second element. ic.content in
     * newFcInstance(Object) repeats the same pair.
     */
    public Object getFcContentDesc() {
        return new Object[] {
            "composite",
            null
        };
    }

    /**
     * A composite has no user content object here, so null flows into /content and becomes the
     * delegate of both serverI proxies and both serverJ proxies.
     */
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }

    /**
     * Lets callers build an instance without supplying content; the content comes from
     * newFcContent and all the work happens in the overload.
     */
    public org.objectweb.fractal.api.Component newFcInstance()
        throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * The steps run in a fixed order: membrane, context maps, controller retrieval,
     * component-controller proxy, the other proxies, the full type, and then controller
     * initialization. When the method finishes, interfaces holds 12 keys and internalInterfaces
     * holds 3 (factory, serverI and serverJ).
     */
    public org.objectweb.fractal.api.Component newFcInstance(final Object content)
        throws org.objectweb.fractal.api.factory.InstantiationException {

        org.objectweb.fractal.api.factory.Factory membraneFactory = new compositeTemplate();
        // The superclass creates and starts the membrane here, before any of its controller
        // interfaces are looked up below.
        org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);

        // initialization context
        org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
        // The list starts empty; the context cannot stay with null collections, because later
        // steps add to them.
        ic.controllers = new java.util.ArrayList<>();

        // interfaces holds the component's outer view and internalInterfaces its inner view, both
        // keyed by interface name.
        ic.interfaces = new java.util.HashMap<>();
        ic.internalInterfaces = new java.util.HashMap<>();
        // These slash-prefixed keys pass the content object and the controller description to the
        // controllers; neither key appears in ic.type.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "compositeTemplate");
        ic.content = new Object[] {
            "composite",
            null
        };

        // retrieveAllControllers fills this map from the membrane, and the same map is later
        // passed to initializeControllers.
        java.util.Map ctrls = new java.util.HashMap<>();
        retrieveAllControllers(membrane, ic, ctrls);

        // proxy for the component controller
        org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface) getFcInterface(membrane, "//component");
        org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
        Object intercept = null;
        // No outer proxy exists yet, so the component controller serves both as the owner and as
        // the interception target of its own proxy.
        intercept = compctrl;
        org.objectweb.fractal.api.Component proxyForCompCtrl = new bralara.org.objectweb.fractal.api.ComponentFcItf(
                compctrl,
                "component",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "component",
                        "org.objectweb.fractal.api.Component",
                        false,
                        false,
                        false),
                false,
                intercept);

        // The plain key component matches the first entry of ic.type; this same proxy is the owner
        // of every proxy built below.
        ic.interfaces.put("component", proxyForCompCtrl);

        // proxies for other controllers
        Object delegate = null;
        // Triple-slash names fetch membrane-only controllers. Their proxies go under single-slash
        // keys that ic.type does not list.
        intercept = getFcInterface(membrane, "///membrane-controller");
        bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf mc = new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(
                proxyForCompCtrl,
                "/membrane-controller",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "/membrane-controller",
                        "org.objectweb.fractal.koch.control.membrane.MembraneController",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("/membrane-controller", mc);
        // intercept is not reassigned before the internal factory proxy is built, so the outer and
        // inner factory proxies both forward to this one controller.
        intercept = getFcInterface(membrane, "//factory");
        bralara.org.objectweb.fractal.julia.factory.TemplateFcItf factoryItf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(
                proxyForCompCtrl,
                "factory",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "factory",
                        "org.objectweb.fractal.julia.factory.Template",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("factory", factoryItf);

        // internals for fractal controllers
        factoryItf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(
                proxyForCompCtrl,
                "factory",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "factory",
                        "org.objectweb.fractal.julia.factory.Template",
                        true,
                        false,
                        false),
                true,
                intercept);
        // The inner copy sets the client flag and the boolean after the type to true, where the
        // outer copy has both false, so it is the complementary face seen from inside the
        // composite.
        ic.internalInterfaces.put("factory", factoryItf);
        // /template gets only an outer proxy; no entry for it is put in internalInterfaces.
        intercept = getFcInterface(membrane, "///template");
        bralara.org.objectweb.fractal.julia.factory.TemplateFcItf templateCtrl = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(
                proxyForCompCtrl,
                "/template",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "/template",
                        "org.objectweb.fractal.julia.factory.Template",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("/template", templateCtrl);

        // proxies for "standard" controllers
        intercept = getFcInterface(membrane, "//binding-controller");
        // Each standard controller follows the same pattern: look up //name in the membrane, wrap
        // it with proxyForCompCtrl as owner, and store it under the name without slashes.
        bralara.org.objectweb.fractal.api.control.BindingControllerFcItf bc = new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(
                proxyForCompCtrl,
                "binding-controller",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "binding-controller",
                        "org.objectweb.fractal.api.control.BindingController",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("binding-controller", bc);

        intercept = getFcInterface(membrane, "//name-controller");
        bralara.org.objectweb.fractal.api.control.NameControllerFcItf nc = new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(
                proxyForCompCtrl,
                "name-controller",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "name-controller",
                        "org.objectweb.fractal.api.control.NameController",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("name-controller", nc);

        // The super-controller proxy uses the SuperControllerNotifier signature, and ic.type
        // declares that same signature for it.
        intercept = getFcInterface(membrane, "//super-controller");
        bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf scc = new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(
                proxyForCompCtrl,
                "super-controller",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "super-controller",
                        "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("super-controller", scc);

        intercept = getFcInterface(membrane, "//content-controller");
        bralara.org.objectweb.fractal.api.control.ContentControllerFcItf cc = new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(
                proxyForCompCtrl,
                "content-controller",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "content-controller",
                        "org.objectweb.fractal.api.control.ContentController",
                        false,
                        false,
                        false),
                false,
                intercept);
        ic.interfaces.put("content-controller", cc);

        // The full type has eight entries: six control interfaces followed by the two functional
        // interfaces from getFcInstanceType, with serverI still optional. /membrane-controller and
        // /template are left out even though both have proxies.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(
                new org.objectweb.fractal.api.type.InterfaceType[] {
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "component",
                            "org.objectweb.fractal.api.Component",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "factory",
                            "org.objectweb.fractal.julia.factory.Template",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "binding-controller",
                            "org.objectweb.fractal.api.control.BindingController",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "name-controller",
                            "org.objectweb.fractal.api.control.NameController",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "super-controller",
                            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "content-controller",
                            "org.objectweb.fractal.api.control.ContentController",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "serverI",
                            "org.objectweb.fractal.julia.conform.components.I",
                            false,
                            true,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "serverJ",
                            "org.objectweb.fractal.julia.conform.components.J",
                            false,
                            false,
                            false)
                });

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = content;
        // For server interfaces the proxy's delegate is the content object, which is null when the
        // instance comes from newFcInstance().
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverIItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "serverI",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "serverI",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        true,
                        false),
                false,
                delegate);
        ic.interfaces.put("serverI", serverIItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverIInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "serverI",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "serverI",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        true,
                        false),
                true,
                delegate);
        // This is the inner serverI proxy: its type has the client flag true, the optional flag
        // true is kept, and the delegate is the same content as the outer proxy.
        ic.internalInterfaces.put("serverI", serverIInternalItf);

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = content;
        // delegate is reset to content before serverJ, so each functional interface block stands
        // on its own and can be moved.
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.JFcItf serverJItf = new bralara.org.objectweb.fractal.julia.conform.components.JFcItf(
                proxyForCompCtrl,
                "serverJ",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "serverJ",
                        "org.objectweb.fractal.julia.conform.components.J",
                        false,
                        false,
                        false),
                false,
                delegate);
        ic.interfaces.put("serverJ", serverJItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.JFcItf serverJInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.JFcItf(
                proxyForCompCtrl,
                "serverJ",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "serverJ",
                        "org.objectweb.fractal.julia.conform.components.J",
                        true,
                        false,
                        false),
                true,
                delegate);
        // This is the inner counterpart of serverJ, built like the inner serverI proxy but with
        // the optional flag false.
        ic.internalInterfaces.put("serverJ", serverJInternalItf);

        // This runs only after every proxy and ic.type are in place, so each controller receives
        // the complete context.
        initializeControllers(ic, ctrls);
        // Callers get the component-controller proxy, the same object that every other proxy names
        // as its owner.
        return proxyForCompCtrl;
    }
}
