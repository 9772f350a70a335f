/*
 * Builds instances of a Fractal primitive component with C as content, exposing a mandatory server
 * interface and a client interface, both typed I. newFcInstance starts a flat-primitive membrane,
 * collects its controllers and wraps each controller interface in a proxy owned by the wrapped
 * component controller. It then registers external and internal views of both functional
 * interfaces. Only the server side gets an interceptor in front of the content; the client side is
 * created with no delegate, and initializeControllers runs once the InitializationContext is
 * complete.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2;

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

public class CFCflatPrimitiveFCb33b269c extends MembraneInitializer implements Factory {
    public Type getFcInstanceType() {
        try {
            // The third flag marks the client role, so server is provided by this component and
            // client is an outgoing dependency; neither is optional nor a collection.
            return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false, false, false), new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true, false, false) });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }
    public Object getFcControllerDesc() {
        return "flatPrimitive";
    }
    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            Object content = new org.objectweb.fractal.julia.conform.components.C();
            return content;
        } catch (Throwable t) {
            // Any Throwable from building C is rethrown as an instantiation exception, with no
            // component and an empty message.
            throw new ChainedInstantiationException(t, null , "");
        }
    }
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        // The no-argument form just makes fresh content and delegates, so both paths share one
        // assembly routine.
        Object content = newFcContent();
        return newFcInstance(content);
    }
    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        org.objectweb.fractal.api.factory.Factory membraneFactory = new org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive();
        // Starts the membrane before its controller interfaces are fetched by name below.
        Component membrane = this.instantiateAndStartMembrane(membraneFactory);
        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // The content is reachable both under the /content key and through ic.content.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "flatPrimitive");
        ic.content = content;
        Map ctrls = new HashMap();
        // ctrls is filled here and handed to initializeControllers at the end, so both calls must
        // use the same map.
        this.retrieveAllControllers(membrane, ic, ctrls);
        Interface compctrlitf = (Interface) this.getFcInterface(membrane, "//"+"component");
        Component compctrl = (Component) compctrlitf;
        Object intercept = null;
        intercept = compctrl;
        bralara.org.objectweb.fractal.api.ComponentFcItf itf = new bralara.org.objectweb.fractal.api.ComponentFcItf(compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false),false,intercept);
        // Every later interface names this proxy as its owner, and it is the returned component,
        // so the raw controller from the membrane never leaves this method.
        Component proxyForCompCtrl = itf;
        ic.interfaces.put("component", itf);
        Object delegate = null;
        // Names carry a triple slash when looked up for the membrane and interceptor controllers
        // but keep one slash when published; the other three controllers use double-slash lookups
        // and plain published names.
        intercept = this.getFcInterface(membrane, "///"+"membrane-controller");
        bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf itf1 = new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false, false, false),false,intercept);
        ic.interfaces.put("/membrane-controller", itf1);
        intercept = this.getFcInterface(membrane, "///"+"interceptor-controller");
        bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf itf2 = new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf(proxyForCompCtrl, "/interceptor-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/interceptor-controller","org.objectweb.fractal.koch.control.interceptor.InterceptorController",false, false, false),false,intercept);
        ic.interfaces.put("/interceptor-controller", itf2);
        intercept = this.getFcInterface(membrane, "//"+"lifecycle-controller");
        bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf itf3 = new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(proxyForCompCtrl, "lifecycle-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false),false,intercept);
        ic.interfaces.put("lifecycle-controller", itf3);
        intercept = this.getFcInterface(membrane, "//"+"binding-controller");
        bralara.org.objectweb.fractal.api.control.BindingControllerFcItf itf4 = new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false),false,intercept);
        ic.interfaces.put("binding-controller", itf4);
        intercept = this.getFcInterface(membrane, "//"+"name-controller");
        bralara.org.objectweb.fractal.api.control.NameControllerFcItf itf5 = new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(proxyForCompCtrl, "name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false),false,intercept);
        ic.interfaces.put("name-controller", itf5);
        // The full type adds component, lifecycle, binding and name controllers to the functional
        // pair; the two slash-prefixed controller interfaces appear only in ic.interfaces.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new InterfaceType[] { new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true, false, false) });
        // One interceptor, registered as a controller and delegating to the content, sits behind
        // both the external and the internal server interface.
        intercept = new IInterceptorLCbb8989e2();
        ic.controllers.add(intercept);
        ((Interceptor)intercept).setFcItfDelegate(content);
        delegate = intercept;
        IFcItf itf6 = new IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false, false, false),false,delegate);
        ic.interfaces.put("server", itf6);
        // The internal server view flips the client flag to true and passes true as the proxy
        // flag, matching its storage in internalInterfaces.
        IFcItf itf7 = new IFcItf(proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",true, false, false),true,delegate);
        ic.internalInterfaces.put("server", itf7);
        // Resetting intercept and delegate to null means neither client view is backed by the
        // content or by an interceptor when created.
        intercept = null;
        delegate = intercept;
        IFcItf itf8 = new IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true, false, false),false,delegate);
        ic.interfaces.put("client", itf8);
        // Mirrors the server case: the internal client view drops the client flag, so inside the
        // membrane it looks like a server of type I.
        IFcItf itf9 = new IFcItf(proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",false, false, false),true,delegate);
        ic.internalInterfaces.put("client", itf9);
        // Called only after every interface, the interceptor and the type are in ic, so
        // controllers initialize against the finished context.
        this.initializeControllers(ic, ctrls);
        return proxyForCompCtrl;
    }
}
