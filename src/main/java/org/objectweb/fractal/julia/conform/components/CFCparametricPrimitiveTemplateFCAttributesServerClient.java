/*
 * Assembles a Fractal component whose membrane comes from a parametricPrimitiveTemplate factory
 * and whose content is a C instance. newFcInstance starts the membrane and pulls its controllers
 * into an InitializationContext and a controllerMap. It then wraps each controller interface, and
 * each of attribute-controller, server and client, in an *FcItf object owned by the component
 * wrapper, registering each one by name in the context. Once every interface and the full type are
 * in the context, initializeControllers runs and the wrapper is returned. The descriptors returned
 * by getFcControllerDesc and getFcContentDesc match the values newFcInstance writes into the
 * context.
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
import bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;
import bralara.parametricPrimitiveTemplate;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

public class CFCparametricPrimitiveTemplateFCAttributesServerClient extends
		MembraneInitializer implements Factory {

	/**
	 * Returns only the functional type: attribute-controller, server and client. The three
	 * booleans of BasicInterfaceType are client, optional and collection, so only client sets the
	 * first. Controller interfaces appear only in the fuller type built in newFcInstance. The
	 * checked InstantiationException is rethrown as the runtime's unchecked exception, so this
	 * method declares no throws clause.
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
									true, false, false), });
		} catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
			throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
		}
	}

	public Object getFcControllerDesc() {
		return "parametricPrimitiveTemplate";
	}

	/**
	 * A two-element descriptor made of a tag and the content class name; newFcInstance stores an
	 * identical array as initContext.content.
	 */
	public Object getFcContentDesc() {
		return new Object[] { "parametricPrimitive",
				"org.objectweb.fractal.julia.conform.components.C" };
	}

	/**
	 * Builds a fresh C. Any Throwable thrown by the constructor, errors included, is wrapped in a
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
	 * Creates new content with newFcContent and hands it to newFcInstance(Object), so both entry
	 * points build the membrane and interfaces the same way.
	 */
	public Component newFcInstance()
			throws org.objectweb.fractal.api.factory.InstantiationException {
		Object content = newFcContent();
		return newFcInstance(content);
	}

	/**
	 * Takes an already built content object, so a caller can supply its own instead of a new C.
	 * The order of steps matters: the membrane is started and its controllers retrieved before any
	 * interface asks it for a controller, and initializeControllers runs last, once every
	 * interface, internal interface and the type are in initContext.
	 */
	public Component newFcInstance(Object content)
			throws org.objectweb.fractal.api.factory.InstantiationException {
		// create the controller object, and instantiate and start
		// the membrane

		org.objectweb.fractal.api.factory.Factory membraneFactory = new parametricPrimitiveTemplate();
		// A new template factory and a new membrane are created on each call.
		Component membrane = instantiateAndStartMembrane(membraneFactory);

		// initialize the context of this component, and retrieve controller
		// objects

		InitializationContext initContext = new InitializationContext();
		// All three collections start empty for each component. interfaces holds the external and
		// controller interfaces by name; internalInterfaces holds the inside views of factory,
		// server and client.
		initContext.controllers = new ArrayList();
		initContext.interfaces = new HashMap();
		initContext.internalInterfaces = new HashMap();
		// The /content and /controllerDesc entries place the content object and the controller
		// descriptor in the same name map that is later passed to initializeControllers.
		initContext.interfaces.put("/content", content);
		initContext.interfaces.put("/controllerDesc",
				"parametricPrimitiveTemplate");
		initContext.content = new Object[] { "parametricPrimitive",
				"org.objectweb.fractal.julia.conform.components.C" };

		Map controllerMap = new HashMap();
		// Fills initContext and controllerMap from the started membrane. The same controllerMap is
		// passed to initializeControllers at the end, so it must stay the same object in between.
		retrieveAllControllers(membrane, initContext, controllerMap);

		// create an instance of component.

		Interface compCtrlInterface = (Interface) getFcInterface(membrane,
				"//component");
		Component compCtrl = (Component) compCtrlInterface;
		Object intercept = null;
		intercept = compCtrl;
		// The membrane's component controller serves here as both owner and implementation. The
		// resulting wrapper then becomes the owner of every interface built below.
		ComponentFcItf componentItf = new ComponentFcItf(compCtrl, "component",
				new BasicInterfaceType("component",
						"org.objectweb.fractal.api.Component", false, false,
						false), false, intercept);

		Component proxyForCompCtrl = componentItf;
		initContext.interfaces.put("component", componentItf);

		// get optional interface /cloneable-attribute-controller

		Object cloneableAttrCtrlImpl = null;
		Object delegate = null;
		intercept = getFcInterface(membrane,
				"///cloneable-attribute-controller");
		CloneableAttributeControllerFcItf cloneableAttrItf = new CloneableAttributeControllerFcItf(
				proxyForCompCtrl,
				"/cloneable-attribute-controller",
				new BasicInterfaceType(
						"/cloneable-attribute-controller",
						"org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",
						false, false, false), false, intercept);
		initContext.interfaces.put("/cloneable-attribute-controller",
				cloneableAttrItf);
		cloneableAttrCtrlImpl = cloneableAttrItf;
		// Peels the layers in two passes: first every ComponentInterface through getFcItfImpl,
		// then every Interceptor through getFcItfDelegate. For example, wrapper to membrane
		// interface to interceptor to object ends at that object. An interface wrapper that sits
		// beneath an interceptor is not peeled, because the first loop has already finished.
		while (cloneableAttrCtrlImpl instanceof ComponentInterface) {
			ComponentInterface ci = (ComponentInterface) cloneableAttrCtrlImpl;
			cloneableAttrCtrlImpl = ci.getFcItfImpl();
		}
		while (cloneableAttrCtrlImpl instanceof Interceptor) {
			Interceptor interceptor = (Interceptor) cloneableAttrCtrlImpl;
			cloneableAttrCtrlImpl = interceptor.getFcItfDelegate();
		}

		// create the controller skeleton for the /factory

		intercept = getFcInterface(membrane, "//factory");
		// The external factory interface and its internal twin share one membrane implementation.
		// They differ only in the client flag of the type and in the fourth constructor argument,
		// which marks the internal view.
		TemplateFcItf factoryItf = new TemplateFcItf(proxyForCompCtrl,
				"factory", new BasicInterfaceType("factory",
						"org.objectweb.fractal.julia.factory.Template", false,
						false, false), false, intercept);
		initContext.interfaces.put("factory", factoryItf);
		// add internal interface
		TemplateFcItf internalFactoryItf = new TemplateFcItf(proxyForCompCtrl,
				"factory", new BasicInterfaceType("factory",
						"org.objectweb.fractal.julia.factory.Template", true,
						false, false), true, intercept);
		initContext.internalInterfaces.put("factory", internalFactoryItf);

		// create the controller skeleton for the /template

		intercept = getFcInterface(membrane, "///template");
		// /template is registered by name but, like the other names that start with a slash, it is
		// not listed in initContext.type.
		TemplateFcItf templateItf = new TemplateFcItf(proxyForCompCtrl,
				"/template", new BasicInterfaceType("/template",
						"org.objectweb.fractal.julia.factory.Template", false,
						false, false), false, intercept);
		initContext.interfaces.put("/template", templateItf);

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

		// create the controller skeleton for the /membrane-controller

		intercept = getFcInterface(membrane, "///membrane-controller");
		MembraneControllerFcItf membraneItf = new MembraneControllerFcItf(
				proxyForCompCtrl, "/membrane-controller",
				new BasicInterfaceType("/membrane-controller",
						"org.objectweb.fractal.koch.control.membrane.MembraneController",
						false, false, false), false, intercept);
		initContext.interfaces.put("/membrane-controller", membraneItf);

		// The full type has component, factory, binding-controller, name-controller and
		// super-controller, followed by the three functional interfaces from getFcInstanceType.
		// /template, /cloneable-attribute-controller and /membrane-controller are in interfaces
		// but not here.
		initContext.type = new BasicComponentType(
				new InterfaceType[] {
						new BasicInterfaceType("component",
								"org.objectweb.fractal.api.Component", false,
								false, false),
						new BasicInterfaceType("factory",
								"org.objectweb.fractal.julia.factory.Template",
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
								true, false, false), });

		// create the controller skeleton for the /attribute-controller

		intercept = content;
		// Attribute calls go to the unwrapped cloneable attribute controller when unwrapping found
		// one, otherwise straight to the content. For example, if unwrapping ended at null, the
		// content receives them.
		delegate = (cloneableAttrCtrlImpl != null) ? cloneableAttrCtrlImpl
				: content;
		CAttributesFcItf attributeItf = new CAttributesFcItf(proxyForCompCtrl,
				"attribute-controller", new BasicInterfaceType(
						"attribute-controller",
						"org.objectweb.fractal.julia.conform.components.CAttributes",
						false, false, false), false, delegate);
		initContext.interfaces.put("attribute-controller", attributeItf);

		// create the controller skeleton for the /server

		intercept = content;
		delegate = intercept;

		// Server calls are delegated straight to the content, with no interceptor in between. The
		// external and internal server views share this delegate.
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

		// The client interface is built with a null implementation object, and so is its internal
		// view.
		IFcItf clientItf = new IFcItf(proxyForCompCtrl,
				"client", new BasicInterfaceType(
						"client",
						"org.objectweb.fractal.julia.conform.components.I",
						true, false, false), false, delegate);
		initContext.interfaces.put("client", clientItf);
		// add internal interface
		IFcItf internalClientItf = new IFcItf(
				proxyForCompCtrl, "client", new BasicInterfaceType(
						"client",
						"org.objectweb.fractal.julia.conform.components.I",
						false, false, false), true, delegate);
		initContext.internalInterfaces.put("client", internalClientItf);

		// Runs only after the type and both interface maps are complete, using the controllers
		// gathered earlier by retrieveAllControllers.
		initializeControllers(initContext, controllerMap);

		// Returns the component interface wrapper that owns every interface built above, not the
		// raw component controller from the membrane.
		return proxyForCompCtrl;
	}

}
