/*
 * Builds composite-template components with four functional interfaces of one signature: a single
 * server, a server collection, a single client and a client collection. newFcInstance() passes the
 * null content from newFcContent() to newFcInstance(Object). That method starts a
 * compositeTemplate membrane and builds a component-controller proxy first, because every later
 * proxy names it as owner. It then registers controller proxies and outer and inner functional
 * proxies in a Julia InitializationContext, and calls initializeControllers last. Collection
 * interfaces are stored under /collection/ keys and under /juliak/collection/ aliases that map to
 * the same proxy. Client proxies get a null delegate, and server proxies get the content as
 * delegate.
 */
package bralara;

/**
 * Both the Factory side (newFcInstance) and the descriptor side (getFcInstanceType and the
 * getFc...Desc methods) must describe the same four functional interfaces; the membrane helpers
 * come from MembraneInitializer.
 */
public class CompositeTemplateOverloaded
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
        // After the name and signature, the flags are client, optional and collection. server is a
        // mandatory single server and servers a server collection; client is a single client and
        // clients a client collection. None of the four is optional.
        try {
            return new org.objectweb.fractal.julia.type.BasicComponentType(
                    new org.objectweb.fractal.api.type.InterfaceType[] {
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "server",
                                "org.objectweb.fractal.julia.conform.components.I",
                                false,
                                false,
                                false),
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "servers",
                                "org.objectweb.fractal.julia.conform.components.I",
                                false,
                                false,
                                true),
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "client",
                                "org.objectweb.fractal.julia.conform.components.I",
                                true,
                                false,
                                false),
                        new org.objectweb.fractal.julia.type.BasicInterfaceType(
                                "clients",
                                "org.objectweb.fractal.julia.conform.components.I",
                                true,
                                false,
                                true)
                    });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // The checked InstantiationException is wrapped in the runtime's exception because
            // this getter declares no throws clause.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    /**
     * Return the component controller description.
     *
     * @return the component controller description.
     */
    public Object getFcControllerDesc() {
        // This must match the /controllerDesc value that newFcInstance(Object) stores.
        return "compositeTemplate";
    }

    /**
     * This repeats the two-element ic.content value set in newFcInstance(Object).
     */
    public Object getFcContentDesc() {
        return new Object[] {
            "composite",
            null
        };
    }

    /**
     * A null content means the server proxies below are built with a null delegate.
     */
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }

    /**
     * Takes the content from newFcContent and forwards to the overload, which does all the wiring.
     */
    public org.objectweb.fractal.api.Component newFcInstance()
        throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * When this method finishes, interfaces holds 16 keys. internalInterfaces holds 7: factory,
     * server, client, and the plain and aliased keys for both collections.
     */
    public org.objectweb.fractal.api.Component newFcInstance(final Object content)
        throws org.objectweb.fractal.api.factory.InstantiationException {

        org.objectweb.fractal.api.factory.Factory membraneFactory = new compositeTemplate();
        // The membrane must be running before getFcInterface is used on it below.
        org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);

        // initialization context
        org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
        // The controllers list and both maps are created empty here, before the superclass helpers
        // and the proxy steps below add to them.
        ic.controllers = new java.util.ArrayList<>();

        ic.interfaces = new java.util.HashMap<>();
        ic.internalInterfaces = new java.util.HashMap<>();
        // These two slash-prefixed entries carry data for the controllers and have no match in
        // ic.type.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "compositeTemplate");
        ic.content = new Object[] {
            "composite",
            null
        };

        // The same map goes from retrieveAllControllers to initializeControllers, linking the two
        // calls.
        java.util.Map ctrls = new java.util.HashMap<>();
        retrieveAllControllers(membrane, ic, ctrls);

        // proxy for the component controller
        org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface) getFcInterface(membrane, "//component");
        org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
        Object intercept = null;
        // With no outer proxy yet, the component controller is both the owner and the interception
        // target of its own proxy.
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

        // Every proxy built after this point passes proxyForCompCtrl as its owner.
        ic.interfaces.put("component", proxyForCompCtrl);

        // proxies for other controllers
        Object delegate = null;
        // The triple-slash lookup reaches a membrane-only controller. Its key keeps one leading
        // slash and is not part of ic.type.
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
        // The outer and inner factory proxies share this intercept, because it is not reassigned
        // between them.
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
        // The inner factory copy sets the client flag and the boolean after the type to true; the
        // outer copy has both false.
        ic.internalInterfaces.put("factory", factoryItf);
        // /template receives only an outer proxy.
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
        // The four standard controllers each follow one pattern: //name lookup, wrap with
        // proxyForCompCtrl, store under the name without slashes.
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
        // content-controller is the last control proxy; after it, ic.type is set and the
        // functional proxies are built.
        ic.interfaces.put("content-controller", cc);

        // The full type has ten entries: six control interfaces, then the four functional ones in
        // the same order and with the same flags as getFcInstanceType.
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
                            "server",
                            "org.objectweb.fractal.julia.conform.components.I",
                            false,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "servers",
                            "org.objectweb.fractal.julia.conform.components.I",
                            false,
                            false,
                            true),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "client",
                            "org.objectweb.fractal.julia.conform.components.I",
                            true,
                            false,
                            false),
                    new org.objectweb.fractal.julia.type.BasicInterfaceType(
                            "clients",
                            "org.objectweb.fractal.julia.conform.components.I",
                            true,
                            false,
                            true)
                });

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = content;
        // Server interfaces take the content as their delegate; with newFcInstance() that is null.
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "server",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "server",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        false,
                        false),
                false,
                delegate);
        // The single server interface is stored under its plain type name.
        ic.interfaces.put("server", serverItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "server",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "server",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        false,
                        false),
                true,
                delegate);
        // The inner server copy sets the client flag and the boolean after the type to true, so
        // inside the composite it acts as a client.
        ic.internalInterfaces.put("server", serverInternalItf);

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = content;
        // delegate is set again to the content, so the servers block does not rely on the value
        // left by the server block.
        delegate = intercept;

        // The proxy is named /collection/servers while its type name stays servers, so the key
        // differs from the type entry of the same name.
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serversItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "/collection/servers",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "servers",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        false,
                        true),
                false,
                delegate);
        ic.interfaces.put("/collection/servers", serversItf);
        // This second key points to the same proxy object as /collection/servers, so either key
        // reaches one instance.
        ic.interfaces.put("/juliak/collection/servers", serversItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf serversInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "/collection/servers",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "servers",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        false,
                        true),
                true,
                delegate);
        // The inner collection proxy keeps the collection flag and sets the client flag and the
        // boolean after the type to true.
        ic.internalInterfaces.put("/collection/servers", serversInternalItf);
        // This is the inner alias for the same servers object, mirroring the outer pair of keys.
        ic.internalInterfaces.put("/juliak/collection/servers", serversInternalItf);

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = null;
        // Client interfaces get a null delegate here, whatever the content is.
        delegate = intercept;
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "client",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "client",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        false,
                        false),
                false,
                delegate);
        // The outer client proxy keeps the client flag true, as in ic.type.
        ic.interfaces.put("client", clientItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "client",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "client",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        false,
                        false),
                true,
                delegate);
        // The inner client copy has the client flag false but the boolean after the type true. It
        // is the reverse of the server case: what is a client outside acts as a server inside.
        ic.internalInterfaces.put("client", clientInternalItf);

        // proxies for the implemented server/client interfaces
        // proxies for the content interfaces
        intercept = null;
        // delegate is set to null again for the client collection, as it was for the single
        // client.
        delegate = intercept;

        // The name /collection/clients is used as the proxy name and the map key; the type name
        // remains clients.
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientsItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "/collection/clients",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "clients",
                        "org.objectweb.fractal.julia.conform.components.I",
                        true,
                        false,
                        true),
                false,
                delegate);
        ic.interfaces.put("/collection/clients", clientsItf);
        // This alias shares one proxy with /collection/clients, just as the servers pair does.
        ic.interfaces.put("/juliak/collection/clients", clientsItf);

        // internal for the implemented interfaces
        // internals for the content interfaces
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientsInternalItf = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf(
                proxyForCompCtrl,
                "/collection/clients",
                new org.objectweb.fractal.julia.type.BasicInterfaceType(
                        "clients",
                        "org.objectweb.fractal.julia.conform.components.I",
                        false,
                        false,
                        true),
                true,
                delegate);
        // The inner clients copy flips the client flag to false and keeps the collection flag
        // true.
        ic.internalInterfaces.put("/collection/clients", clientsInternalItf);
        // The inner alias completes the seven internal keys built by this method.
        ic.internalInterfaces.put("/juliak/collection/clients", clientsInternalItf);

        // This is called only after all 16 outer keys, 7 inner keys and ic.type are in place.
        initializeControllers(ic, ctrls);
        // Returns the component-controller proxy, which is also the owner passed to every other
        // proxy.
        return proxyForCompCtrl;
    }
}
