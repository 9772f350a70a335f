/*
 * Builds a primitive component whose functional side has only client interfaces of type K: a
 * single "client" and a collection "clients", with a D instance as content. newFcInstance() makes
 * the content through newFcContent() and passes it to newFcInstance(Object). That method starts a
 * membrane from Primitive and wraps each membrane controller in an interface object owned by one
 * component proxy. It fills an InitializationContext with those objects, the content and a
 * component type, then calls initializeControllers on that context. getFcInstanceType reports only
 * the two functional interfaces, while the context type also lists the controller interfaces.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.KFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf;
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
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;

/**
 * Holds no fields and inherits instantiateAndStartMembrane, retrieveAllControllers, getFcInterface
 * and initializeControllers from MembraneInitializer, so each newFcInstance call builds its
 * context from scratch.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class ClientPrimitiveFactory extends MembraneInitializer implements Factory
{

	/**
	 *  Returns the instance type of the components created by this factory.
	 */
	public Type getFcInstanceType()
	{
		// After name and signature, the three BasicInterfaceType flags are client, optional and
		// collection. Both interfaces here are mandatory client ones, and only "clients" is a
		// collection.
		try
		{
			return new BasicComponentType(
				new InterfaceType[]{
					new BasicInterfaceType(
						"client",
						"org.objectweb.fractal.julia.conform.components.K",
						true, false, false),
					new BasicInterfaceType(
						"clients",
						"org.objectweb.fractal.julia.conform.components.K",
						true, false, true)});
    	}
    	catch (org.objectweb.fractal.api.factory.InstantiationException e) {
    		// The BasicComponentType constructor can throw the checked InstantiationException,
    		// which this method's signature does not declare, so it is rethrown wrapped in an
    		// unchecked exception.
    		throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    	}
	}

	/**
	 *  Returns the default controller description of the components created by this factory.
	 */
	public Object getFcControllerDesc()
	{
		// Same value that newFcInstance(Object) stores under "/controllerDesc" in the context.
		return "primitive";
	}

	/**
	 * Returns the default content description of the components created by this factory.
	 */
	public Object getFcContentDesc()
	{
		// Only a description: newFcContent instantiates D directly and does not load this class
		// name.
		return "org.objectweb.fractal.julia.conform.components.D";
	}

	/**
	 * Creates and initializes a component content with the default content description
	 * of this factory.
	 */
	public Object newFcContent()
		throws org.objectweb.fractal.api.factory.InstantiationException
	{
		try {
			Object content = new D();
			return content;
		} catch (Throwable t) {
			// Any failure in D's constructor, errors included, reaches callers as the checked
			// InstantiationException with a null component and an empty message.
			throw new ChainedInstantiationException(t, null, "");
		}
	}

	/**
	 * Creates a new component with the default content and controller descriptions
	 * of this factory.
	 */
	public Component newFcInstance()
		throws org.objectweb.fractal.api.factory.InstantiationException
	{
		Object content = newFcContent();
		// Each call creates a new D, so components made through this path never share content.
		return newFcInstance(content);
	}

	/**
	 * Creates a new component with the default controller description of this factory,
	 * and with the given content.
	 */
	public Component newFcInstance(
		Object content)
		throws org.objectweb.fractal.api.factory.InstantiationException
	{
		// The membrane is built and started first, because every controller implementation wired
		// below is looked up from it.
		org.objectweb.fractal.api.factory.Factory membraneFactory = new Primitive();
			Component membrane = instantiateAndStartMembrane(membraneFactory);
			// The context starts with empty collections. The "/content" and "/controllerDesc"
			// entries sit in the same map as the interfaces, beside the content field.
			InitializationContext initContext = new InitializationContext();
			initContext.controllers = new ArrayList();
			initContext.interfaces = new HashMap();
			initContext.internalInterfaces = new HashMap();
				initContext.interfaces.put("/content", content);
				initContext.interfaces.put("/controllerDesc", "primitive");
				initContext.content = content;
				

		Map controllerMap = new HashMap();
			// Fills controllerMap from the membrane before any interface object exists; the same
			// map is passed to initializeControllers at the end.
			retrieveAllControllers(membrane, initContext, controllerMap);

		// Membrane interfaces are looked up by their external name prefixed with "//". The two
		// controllers with "/"-prefixed names further down are fetched with "///".
		Interface compCtrlItf = (Interface)getFcInterface(membrane, "//component");
		Component compCtrl = ((Component)compCtrlItf);

		Object intercept;
				intercept = compCtrl;
				
			// The component interface is its own target: compCtrl is both owner and
			// implementation. The resulting object becomes the owner of every other interface and
			// the value returned to the caller.
			ComponentFcItf componentItf = new ComponentFcItf(
			compCtrl,
			"component",
			new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
			false,
			intercept);
		Component proxyForCompCtrl = componentItf;
		initContext.interfaces.put("component", componentItf);

		Object delegate = null;

		// Each controller repeats the same three steps: fetch its implementation from the
		// membrane, wrap it with proxyForCompCtrl as owner, and register it under its name.
		intercept = getFcInterface(membrane, "//lifecycle-controller");
			LifeCycleCoordinatorFcItf lifeCycleItf = new LifeCycleCoordinatorFcItf(
			proxyForCompCtrl,
			"lifecycle-controller",
			new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("lifecycle-controller", lifeCycleItf);

		intercept = getFcInterface(membrane, "//binding-controller");
			BindingControllerFcItf bindingItf = new BindingControllerFcItf(
			proxyForCompCtrl,
			"binding-controller",
			new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("binding-controller", bindingItf);

		intercept = getFcInterface(membrane, "//name-controller");
			NameControllerFcItf nameItf = new NameControllerFcItf(
			proxyForCompCtrl,
			"name-controller",
			new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("name-controller", nameItf);

		intercept = getFcInterface(membrane, "//super-controller");
			SuperControllerNotifierFcItf superItf = new SuperControllerNotifierFcItf(
			proxyForCompCtrl,
			"super-controller",
			new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("super-controller", superItf);

		// The interceptor and membrane controllers are registered under names starting with "/".
		// They are left out of initContext.type below.
		intercept = getFcInterface(membrane, "///interceptor-controller");
			InterceptorControllerFcItf interceptorItf = new InterceptorControllerFcItf(
			proxyForCompCtrl,
			"/interceptor-controller",
			new BasicInterfaceType("/interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("/interceptor-controller", interceptorItf);

		intercept = getFcInterface(membrane, "///membrane-controller");
			MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(
			proxyForCompCtrl,
			"/membrane-controller",
			new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
			false,
			intercept);
		initContext.interfaces.put("/membrane-controller", membraneItf);

		// Type the controllers are initialized with: five controller interfaces plus the two
		// functional client ones, whereas getFcInstanceType returns only the functional pair.
		initContext.type = new BasicComponentType(
			new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
			new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
			new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
			new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
			new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
			new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", true, false, false),
			new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", true, false, true)});

		// Client interfaces get neither an interceptor nor an implementation object. Their
		// delegate stays null, and nothing is added to initContext.controllers.
		intercept = null;
				delegate = intercept;
				
			KFcItf clientItf = new KFcItf(
			proxyForCompCtrl,
			"client",
			new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", true, false, false),
			false,
			delegate);
		initContext.interfaces.put("client", clientItf);
		// Internal counterpart of "client": same name, client flag flipped to false, and the
		// boolean after the type set to true. It goes into internalInterfaces, not interfaces.
		KFcItf internalClientItf = new KFcItf(
			proxyForCompCtrl,
			"client",
			new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", false, false, false),
			true,
			delegate);
		initContext.internalInterfaces.put("client", internalClientItf);

		intercept = null;
				delegate = intercept;
				
			// The collection is registered under "/collection/clients", while its type keeps the
			// plain name "clients".
			KFcItf clientsItf = new KFcItf(
			proxyForCompCtrl,
			"/collection/clients",
			new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", true, false, true),
			false,
			delegate);
		initContext.interfaces.put("/collection/clients", clientsItf);

		// One object under two keys, so a lookup by either "/collection/clients" or
		// "/juliak/collection/clients" yields the same interface.
		initContext.interfaces.put("/juliak/collection/clients", clientsItf);
		KFcItf internalClientsItf = new KFcItf(
			proxyForCompCtrl,
			"/collection/clients",
			new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", false, false, true),
			true,
			delegate);
		initContext.internalInterfaces.put("/collection/clients", internalClientsItf);

		initContext.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);
		// Runs last, once the context holds the content, the type and every external and internal
		// interface.
		initializeControllers(initContext, controllerMap);
		// The caller receives the ComponentFcItf proxy, not the membrane's own component
		// controller.
		return proxyForCompCtrl;
	}

}
