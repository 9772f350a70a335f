/*
 * Creates components using a Primitive membrane, a plain class-name content descriptor, and
 * lifecycle-controller and /interceptor-controller interfaces. newFcInstance starts the membrane
 * and gathers its controllers into an InitializationContext and a controllerMap that is later
 * handed to initializeControllers. It then wraps every controller interface and functional
 * interface in an *FcItf owned by the component wrapper, registering each one by name.
 * initializeControllers runs last, after the type is set, and the wrapper is returned.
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
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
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
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;

/**
 * Builds a component with the "primitive" membrane and a C content. An IInterceptorLCbb8989e2 sits in
 * front of the server interface, and the client interface is optional.
 */
public class PrimitiveFactory extends MembraneInitializer implements Factory {

	/**
	 * Returns the functional type. The client entry sets both the client and optional flags (the
	 * booleans are client, optional and collection); attribute-controller and server set neither.
	 * The checked InstantiationException is rethrown unchecked.
	 */
	public Type getFcInstanceType() {
		try {
			return new BasicComponentType(
					new InterfaceType[] {
							new BasicInterfaceType("attribute-controller",
									"org.objectweb.fractal.julia.conform.components.CAttributes",
									false, false, false),
							new BasicInterfaceType("server",
									"org.objectweb.fractal.julia.conform.components.I",
									false, false, false),
							new BasicInterfaceType("client",
									"org.objectweb.fractal.julia.conform.components.I",
									true, true, false), });
		} catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
			throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
		}
	}

	public Object getFcControllerDesc() {
		return "primitive";
	}

	/**
	 * A plain class-name descriptor. newFcInstance sets initContext.content to the content object
	 * itself, not to this string.
	 */
	public Object getFcContentDesc() {
		return "org.objectweb.fractal.julia.conform.components.C";
	}

	/**
	 * Any Throwable thrown by the C constructor, errors included, is wrapped in a
	 * ChainedInstantiationException that has no component attached.
	 */
	public Object newFcContent()
			throws org.objectweb.fractal.api.factory.InstantiationException {
		try {
			Object content = new C();
			return content;
		} catch (Throwable cause) {
			throw new ChainedInstantiationException(cause, null, "");
		}
	}

	/**
	 * Creates new content and delegates, so both entry points share one construction path.
	 */
	public Component newFcInstance()
			throws org.objectweb.fractal.api.factory.InstantiationException {
		Object content = newFcContent();
		return newFcInstance(content);
	}

	/**
	 * Accepts content supplied by the caller. The membrane is started and its controllers
	 * retrieved before any interface looks up a controller, and initializeControllers must remain
	 * the last step.
	 */
	public Component newFcInstance(Object content)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		// create the controller object, and instantiate and start
		// the membrane

		org.objectweb.fractal.api.factory.Factory membraneFactory = new Primitive();
		Component membrane = instantiateAndStartMembrane(membraneFactory);

		// initialize the context of this component, and retrieve controller
		// objects

		InitializationContext initContext = new InitializationContext();
		initContext.controllers = new ArrayList();
		initContext.interfaces = new HashMap();
		initContext.internalInterfaces = new HashMap();
		// Makes the content object and the controller descriptor available by name in the map that
		// initializeControllers receives.
		initContext.interfaces.put("/content", content);
		initContext.interfaces.put("/controllerDesc", "primitive");
		initContext.content = content;

		Map controllerMap = new HashMap();
		// Fills initContext and controllerMap from the membrane; the same map is passed to
		// initializeControllers at the end.
		retrieveAllControllers(membrane, initContext, controllerMap);

		// create an instance of component.

		Interface compCtrlInterface = (Interface) getFcInterface(membrane,
				"//component");
		Component compCtrl = (Component) compCtrlInterface;
		Object intercept = null;
		intercept = compCtrl;
		// The component controller is both owner and implementation of this wrapper, and the
		// wrapper owns every interface created below.
		ComponentFcItf componentItf = new ComponentFcItf(compCtrl, "component",
				new BasicInterfaceType("component",
						"org.objectweb.fractal.api.Component", false, false,
						false), false, intercept);

		Component proxyForCompCtrl = componentItf;
		initContext.interfaces.put("component", componentItf);

		// Nothing in this method assigns cloneableAttrCtrlImpl, so it stays null. delegate is
		// reassigned before each use.
		Object cloneableAttrCtrlImpl = null;
		Object delegate = null;

		// create the controller skeleton for the /lifecycle-controller

		intercept = getFcInterface(membrane, "//lifecycle-controller");
		LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(
				proxyForCompCtrl, "lifecycle-controller",
				new BasicInterfaceType(
						"lifecycle-controller",
						"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
						false, false, false), false, intercept);
		initContext.interfaces.put("lifecycle-controller", lifeCycleItf);

		// create the controller skeleton for the /binding-controller

		intercept = getFcInterface(membrane, "//binding-controller");
		BindingControllerFcItf bindingItf = new BindingControllerFcItf(
				proxyForCompCtrl, "binding-controller",
				new BasicInterfaceType("binding-controller",
						"org.objectweb.fractal.api.control.BindingController",
						false, false, false), false, intercept);
		initContext.interfaces.put("binding-controller", bindingItf);

		// create the controller skeleton for the /name-controller

		intercept = getFcInterface(membrane, "//name-controller");
		NameControllerFcItf nameItf = new NameControllerFcItf(proxyForCompCtrl,
				"name-controller", new BasicInterfaceType("name-controller",
						"org.objectweb.fractal.api.control.NameController",
						false, false, false), false, intercept);
		initContext.interfaces.put("name-controller", nameItf);

		// create the controller skeleton for the /super-controller

		intercept = getFcInterface(membrane, "//super-controller");
		SuperControllerNotifierFcItf superItf = new SuperControllerNotifierFcItf(
				proxyForCompCtrl,
				"super-controller",
				new BasicInterfaceType(
						"super-controller",
						"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
						false, false, false), false, intercept);
		initContext.interfaces.put("super-controller", superItf);

		// create the controller skeleton for the /interceptor-controller

		intercept = getFcInterface(membrane, "///interceptor-controller");
		// /interceptor-controller and /membrane-controller are registered by name but left out of
		// initContext.type.
		InterceptorControllerFcItf interceptorItf = new InterceptorControllerFcItf(
				proxyForCompCtrl, "/interceptor-controller",
				new BasicInterfaceType("/interceptor-controller",
						"org.objectweb.fractal.koch.control.interceptor.InterceptorController",
						false, false, false), false, intercept);
		initContext.interfaces.put("/interceptor-controller", interceptorItf);

		// create the controller skeleton for the /membrane-controller

		intercept = getFcInterface(membrane, "///membrane-controller");
		MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(
				proxyForCompCtrl, "/membrane-controller",
				new BasicInterfaceType("/membrane-controller",
						"org.objectweb.fractal.koch.control.membrane.MembraneController",
						false, false, false), false, intercept);
		initContext.interfaces.put("/membrane-controller", membraneItf);

		// Lists the component and the four controller interfaces, then the three functional
		// interfaces with the same flags as getFcInstanceType, including the optional client.
		initContext.type = new BasicComponentType(
				new InterfaceType[] {
						new BasicInterfaceType("component",
								"org.objectweb.fractal.api.Component", false,
								false, false),
						new BasicInterfaceType(
								"lifecycle-controller",
								"org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
								false, false, false),
						new BasicInterfaceType(
								"binding-controller",
								"org.objectweb.fractal.api.control.BindingController",
								false, false, false),
						new BasicInterfaceType(
								"name-controller",
								"org.objectweb.fractal.api.control.NameController",
								false, false, false),
						new BasicInterfaceType(
								"super-controller",
								"org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
								false, false, false),
						new BasicInterfaceType("attribute-controller",
								"org.objectweb.fractal.julia.conform.components.CAttributes",
								false, false, false),
						new BasicInterfaceType(
								"server",
								"org.objectweb.fractal.julia.conform.components.I",
								false, false, false),
						new BasicInterfaceType(
								"client",
								"org.objectweb.fractal.julia.conform.components.I",
								true, true, false), });

		// create the controller skeleton for the /attribute-controller

		intercept = content;
		// cloneableAttrCtrlImpl is still null here, so the delegate is the content and attribute
		// calls reach it directly.
		delegate = (cloneableAttrCtrlImpl != null) ? cloneableAttrCtrlImpl
				: content;
		CAttributesFcItf attributeItf = new CAttributesFcItf(proxyForCompCtrl,
				"attribute-controller", new BasicInterfaceType(
						"attribute-controller",
						"org.objectweb.fractal.julia.conform.components.CAttributes",
						false, false, false), false, delegate);
		initContext.interfaces.put("attribute-controller", attributeItf);

		// create the controller skeleton for the /server

		intercept = new IInterceptorLCbb8989e2();
		initContext.controllers.add(intercept);
		((Interceptor) intercept)
				.setFcItfDelegate(content);
		delegate = intercept;

		// The external and internal server views share the one interceptor as their delegate.
		IFcItf serverItf = new IFcItf(proxyForCompCtrl,
				"server", new BasicInterfaceType(
						"server",
						"org.objectweb.fractal.julia.conform.components.I",
						false, false, false), false, delegate);
		initContext.interfaces.put("server", serverItf);
		// add internal interface
		IFcItf internalServerItf = new IFcItf(
				proxyForCompCtrl, "server", new BasicInterfaceType(
						"server",
						"org.objectweb.fractal.julia.conform.components.I",
						true, false, false), true, delegate);
		initContext.internalInterfaces.put("server", internalServerItf);

		// create the controller skeleton for the /client

		intercept = null;
		delegate = intercept;

		// The client is built with a null implementation object. Its flags mark it as both client
		// and optional, matching getFcInstanceType.
		IFcItf clientItf = new IFcItf(proxyForCompCtrl,
				"client", new BasicInterfaceType(
						"client",
						"org.objectweb.fractal.julia.conform.components.I",
						true, true, false), false, delegate);
		initContext.interfaces.put("client", clientItf);
		// add internal interface
		IFcItf internalClientItf = new IFcItf(
				proxyForCompCtrl, "client", new BasicInterfaceType(
						"client",
						"org.objectweb.fractal.julia.conform.components.I",
						false, true, false), true, delegate);
		initContext.internalInterfaces.put("client", internalClientItf);

		// Runs once the type and both interface maps are complete, including the interceptor added
		// to controllers.
		initializeControllers(initContext, controllerMap);

		// Callers receive the component interface wrapper, which owns all the interfaces
		// registered above.
		return proxyForCompCtrl;
	}

}
