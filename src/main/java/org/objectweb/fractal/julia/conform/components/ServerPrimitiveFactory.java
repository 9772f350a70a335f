/*
 * Builds a primitive component whose functional side has only server interfaces of type K: a
 * single "server" and a collection "servers", served by a D instance. newFcInstance() creates the
 * content and passes it to newFcInstance(Object). That method starts a membrane from Primitive and
 * wraps each membrane controller in an interface object owned by one component proxy. Each server
 * interface gets its own KInterceptor, which forwards to the content and is recorded as a
 * controller. Everything is gathered in an InitializationContext and handed to
 * initializeControllers before the proxy is returned.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.KFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.KInterceptor;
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
 * Holds no fields and inherits the membrane helpers from MembraneInitializer, so every
 * newFcInstance call builds its own context and its own interceptors.
 */
@SuppressWarnings({"unused", "rawtypes", "unchecked"})
public class ServerPrimitiveFactory extends MembraneInitializer implements Factory
{

	/**
	 *  Returns the instance type of the components created by this factory.
	 */
	public Type getFcInstanceType()
	{
		// The three flags after the signature are client, optional and collection: both interfaces
		// are mandatory server ones, and only "servers" is a collection.
		try
		{
			return new BasicComponentType(
				new InterfaceType[]{
					new BasicInterfaceType(
						"server",
						"org.objectweb.fractal.julia.conform.components.K",
						false, false, false),
					new BasicInterfaceType(
						"servers",
						"org.objectweb.fractal.julia.conform.components.K",
						false, false, true)});
    	}
    	catch (org.objectweb.fractal.api.factory.InstantiationException e) {
    		// The checked InstantiationException from the type constructor is rethrown unchecked
    		// because this method declares none.
    		throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    	}
	}

	/**
	 *  Returns the default controller description of the components created by this factory.
	 */
	public Object getFcControllerDesc()
	{
		return "primitive";
	}

	/**
	 * Returns the default content description of the components created by this factory.
	 */
	public Object getFcContentDesc()
	{
		// Only a description: newFcContent creates D directly, and that object is what the
		// interceptors forward to.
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
			// Any throwable from D's constructor becomes the checked InstantiationException, with
			// a null component and an empty message.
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
		// Each call creates a fresh D as content.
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
		org.objectweb.fractal.api.factory.Factory membraneFactory = new Primitive();
			// The membrane must exist before any controller interface is built, because their
			// implementations are fetched from it.
			Component membrane = instantiateAndStartMembrane(membraneFactory);
			InitializationContext initContext = new InitializationContext();
			initContext.controllers = new ArrayList();
			initContext.interfaces = new HashMap();
			initContext.internalInterfaces = new HashMap();
				// "/content" and "/controllerDesc" share the interfaces map with the real
				// interfaces, and the content is also kept in its own field.
				initContext.interfaces.put("/content", content);
				initContext.interfaces.put("/controllerDesc", "primitive");
				initContext.content = content;
				

		Map controllerMap = new HashMap();
			// Collects the membrane's controllers into controllerMap, which is used again by
			// initializeControllers at the end.
			retrieveAllControllers(membrane, initContext, controllerMap);

		Interface compCtrlItf = (Interface)getFcInterface(membrane, "//component");
		Component compCtrl = ((Component)compCtrlItf);

		Object intercept;
				intercept = compCtrl;
				
			// compCtrl serves as both owner and implementation here. The wrapper becomes the owner
			// of every later interface and is the component returned.
			ComponentFcItf componentItf = new ComponentFcItf(
			compCtrl,
			"component",
			new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
			false,
			intercept);
		Component proxyForCompCtrl = componentItf;
		initContext.interfaces.put("component", componentItf);

		Object delegate = null;

		// Each controller repeats the same steps: fetch the "//"-prefixed implementation from the
		// membrane, wrap it with the proxy as owner, and register it.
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

		// The interceptor and membrane controllers use "/"-prefixed names, are fetched with "///",
		// and are absent from initContext.type.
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

		// Full type used during controller initialization: five controller interfaces plus
		// "server" and "servers", which differs from what getFcInstanceType returns.
		initContext.type = new BasicComponentType(
			new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
			new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
			new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
			new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
			new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
			new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.K", false, false, false),
			new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.K", false, false, true)});

		// "server" gets a fresh KInterceptor. It is added to initContext.controllers, given the
		// content as its delegate, and used as the interface's implementation, so calls on
		// "server" reach D through it.
		intercept = new KInterceptor();
			initContext.controllers.add(intercept);
			((Interceptor)intercept).setFcItfDelegate(content);
			delegate = intercept;
				
			KFcItf serverItf = new KFcItf(
			proxyForCompCtrl,
			"server",
			new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.K", false, false, false),
			false,
			delegate);
		initContext.interfaces.put("server", serverItf);
		// Internal counterpart of "server": client flag flipped to true and the boolean after the
		// type set to true. It shares the same interceptor and is stored in internalInterfaces.
		KFcItf internalServerItf = new KFcItf(
			proxyForCompCtrl,
			"server",
			new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.K", true, false, false),
			true,
			delegate);
		initContext.internalInterfaces.put("server", internalServerItf);

		// The collection gets a second, separate KInterceptor, so the single and collection
		// interfaces never share one. Its external view, internal view and both keys all use this
		// one instance.
		intercept = new KInterceptor();
			initContext.controllers.add(intercept);
			((Interceptor)intercept).setFcItfDelegate(content);
			delegate = intercept;
				
			// Registered under "/collection/servers", while the type keeps the plain name
			// "servers".
			KFcItf serversItf = new KFcItf(
			proxyForCompCtrl,
			"/collection/servers",
			new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.K", false, false, true),
			false,
			delegate);
		initContext.interfaces.put("/collection/servers", serversItf);

		// The same object also sits under "/juliak/collection/servers", so either key yields the
		// same interface.
		initContext.interfaces.put("/juliak/collection/servers", serversItf);
		// Internal view of the collection, with the client flag flipped to true and marked by the
		// boolean after the type.
		KFcItf internalServersItf = new KFcItf(
			proxyForCompCtrl,
			"/collection/servers",
			new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.K", true, false, true),
			true,
			delegate);
		initContext.internalInterfaces.put("/collection/servers", internalServersItf);

		initContext.internalInterfaces.put("/juliak/collection/servers", internalServersItf);
		// Runs only after the content, the type, every interface and both interceptors are in the
		// context.
		initializeControllers(initContext, controllerMap);
		// Returns the ComponentFcItf proxy rather than the membrane's component controller.
		return proxyForCompCtrl;
	}

}
