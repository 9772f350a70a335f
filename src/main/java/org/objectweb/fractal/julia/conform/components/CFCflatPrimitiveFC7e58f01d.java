package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IInterceptorLCbb8989e2;
import bralara.org.objectweb.fractal.julia.conform.components.JFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.JInterceptorLCbb8989e2;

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

public class CFCflatPrimitiveFC7e58f01d extends MembraneInitializer implements Factory {
    /**
     * Reports only the two functional interfaces; the controller interfaces are added to the
     * richer type built inside newFcInstance.
     */
    public Type getFcInstanceType() {
        try {
            // The Julia flags are client, optional and collection, so both are server interfaces
            // and only serverI is optional.
            return new BasicComponentType(new InterfaceType[] { new BasicInterfaceType("serverI","org.objectweb.fractal.julia.conform.components.I",false, true, false), new BasicInterfaceType("serverJ","org.objectweb.fractal.julia.conform.components.J",false, false, false) });
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }
    public Object getFcControllerDesc() {
        // The same descriptor is stored under /controllerDesc during instantiation, so the two
        // strings must stay equal.
        return "flatPrimitive";
    }
    public Object getFcContentDesc() {
        return "org.objectweb.fractal.julia.conform.components.C";
    }
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            // A new C is made on each call, so every component gets its own content object.
            Object content = new org.objectweb.fractal.julia.conform.components.C();
            return content;
        } catch (Throwable t) {
            // Any failure in the C constructor, checked or not, reaches the caller as an
            // instantiation exception with no component attached and an empty message.
            throw new ChainedInstantiationException(t, null , "");
        }
    }
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }
    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        org.objectweb.fractal.api.factory.Factory membraneFactory = new org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive();
        // The membrane is itself a component, built and started from the flat-primitive factory
        // before any of its controller interfaces are looked up.
        Component membrane = this.instantiateAndStartMembrane(membraneFactory);
        InitializationContext ic = new InitializationContext();
        ic.controllers = new ArrayList();
        ic.interfaces = new HashMap();
        ic.internalInterfaces = new HashMap();
        // Content and controller descriptor are published under slash-prefixed keys, and
        // ic.content holds the same object, so controllers can reach the content either way.
        ic.interfaces.put("/content", content);
        ic.interfaces.put("/controllerDesc", "flatPrimitive");
        ic.content = content;
        Map ctrls = new HashMap();
        // Fills ic and ctrls from the membrane; ctrls is handed back to initializeControllers at
        // the end, so both calls must share the same map.
        this.retrieveAllControllers(membrane, ic, ctrls);
        // The component controller comes from the membrane under a double-slash name and is cast
        // to both Interface and Component, so the membrane must return an object implementing
        // both.
        Interface compctrlitf = (Interface) this.getFcInterface(membrane, "//"+"component");
        Component compctrl = (Component) compctrlitf;
        Object intercept = null;
        intercept = compctrl;
        bralara.org.objectweb.fractal.api.ComponentFcItf itf = new bralara.org.objectweb.fractal.api.ComponentFcItf(compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false),false,intercept);
        // This proxy, not the raw controller, is the owner passed to every later interface and is
        // what newFcInstance returns, so callers only ever see wrapped interfaces.
        Component proxyForCompCtrl = itf;
        ic.interfaces.put("component", itf);
        Object delegate = null;
        // Membrane and interceptor controllers are looked up with a triple slash and published
        // with one leading slash, while the lifecycle, binding and name controllers use a double
        // slash and are published without one.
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
        // This type lists the component, lifecycle, binding and name controller interfaces plus
        // the functional ones; the two slash-prefixed controller interfaces are registered in
        // ic.interfaces but not declared here.
        ic.type = new org.objectweb.fractal.julia.type.BasicComponentType(new InterfaceType[] { new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false, false, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("serverI","org.objectweb.fractal.julia.conform.components.I",false, true, false), new org.objectweb.fractal.julia.type.BasicInterfaceType("serverJ","org.objectweb.fractal.julia.conform.components.J",false, false, false) });
        // The interceptor is registered as a controller and then given the content as its
        // delegate, so calls through serverI pass the interceptor before reaching C.
        intercept = new IInterceptorLCbb8989e2();
        ic.controllers.add(intercept);
        ((Interceptor)intercept).setFcItfDelegate(content);
        delegate = intercept;
        IFcItf itf6 = new IFcItf(proxyForCompCtrl, "serverI", new org.objectweb.fractal.julia.type.BasicInterfaceType("serverI","org.objectweb.fractal.julia.conform.components.I",false, true, false),false,delegate);
        ic.interfaces.put("serverI", itf6);
        // The internal twin flips the client flag, passes true for the proxy's boolean, is stored
        // in internalInterfaces, and shares the external view's interceptor.
        IFcItf itf7 = new IFcItf(proxyForCompCtrl, "serverI", new org.objectweb.fractal.julia.type.BasicInterfaceType("serverI","org.objectweb.fractal.julia.conform.components.I",true, true, false),true,delegate);
        ic.internalInterfaces.put("serverI", itf7);
        // serverJ gets its own interceptor instance, wired the same way as the one for serverI.
        intercept = new JInterceptorLCbb8989e2();
        ic.controllers.add(intercept);
        ((Interceptor)intercept).setFcItfDelegate(content);
        delegate = intercept;
        JFcItf itf8 = new JFcItf(proxyForCompCtrl, "serverJ", new org.objectweb.fractal.julia.type.BasicInterfaceType("serverJ","org.objectweb.fractal.julia.conform.components.J",false, false, false),false,delegate);
        ic.interfaces.put("serverJ", itf8);
        JFcItf itf9 = new JFcItf(proxyForCompCtrl, "serverJ", new org.objectweb.fractal.julia.type.BasicInterfaceType("serverJ","org.objectweb.fractal.julia.conform.components.J",true, false, false),true,delegate);
        ic.internalInterfaces.put("serverJ", itf9);
        // Runs only after ic holds the type, every interface and both interceptors, so the
        // controllers found earlier are initialized against the complete context.
        this.initializeControllers(ic, ctrls);
        return proxyForCompCtrl;
    }
}
