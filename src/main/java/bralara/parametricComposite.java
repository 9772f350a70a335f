/*
 * Assembles a parametric membrane. newFcInstance builds a membrane composite through
 * MembraneCompositeFactory, then creates seven controller components from their own factories and
 * names each one. It adds all seven as sub-components and binds the composite's seven
 * slash-prefixed interfaces to the matching sub-component interfaces. Finally it wires several
 * controllers to one another. The created components are kept in fields that each call overwrites,
 * and the returned value is the field set during that call. The declared instance type repeats
 * MembraneCompositeFactory's seven interface types in the same order.
 */
package bralara;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class parametricComposite implements Factory{
		
		
		/**
		 * These fields hold the components of the latest build only; newFcInstance0 reassigns all
		 * eight on every call.
		 */
		private Component parametricComposite; 
		private Component membraneController; 
		private Component componentController; 
		private Component nameControllerComponent; 
		private Component lifeCycleController; 
		private Component bindingControllerComponent; 
		private Component superController; 
		private Component contentControllerComponent; 
	
	
		
		
		/**
		 * Both descriptor methods throw, so only getFcInstanceType and newFcInstance are usable on
		 * this factory.
		 */
		public  Object getFcContentDesc() {
			throw new UnsupportedOperationException();
		}

		public  Object getFcControllerDesc() {
			throw new UnsupportedOperationException();
		}

		
	/**
	 * The order is: create and name components, add them to the composite, then bind. Any Fractal
	 * exception aborts the build partway, leaving the fields partly reassigned.
	 */
	private void newFcInstance0 () throws Exception {
		parametricComposite = new MembraneCompositeFactory().newFcInstance();
		Fractal.getNameController(parametricComposite).setFcName("org.objectweb.fractal.koch.membrane.ParametricComposite");
		
		// Each controller is a separate component from its own factory, given a short name before
		// it is added to the composite.
		membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
		Fractal.getNameController(membraneController).setFcName("MC");
		componentController = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
		Fractal.getNameController(componentController).setFcName("Comp");
		nameControllerComponent = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
		Fractal.getNameController(nameControllerComponent).setFcName("NC");
		lifeCycleController = new CompositeLifeCycleControllerImplFCmPrimitiveFC16a020bd().newFcInstance();
		Fractal.getNameController(lifeCycleController).setFcName("LC");
		bindingControllerComponent = new CompositeBindingControllerImplFCmPrimitiveFCcedab1ca().newFcInstance();
		Fractal.getNameController(bindingControllerComponent).setFcName("BC");
		superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
		Fractal.getNameController(superController).setFcName("SC");
		contentControllerComponent = new ContentControllerImplFCmPrimitiveFCc82f72f0().newFcInstance();
		Fractal.getNameController(contentControllerComponent).setFcName("CC");
		
		// All seven are placed inside the composite first, so the bindings below connect the
		// composite to its own sub-components.
		Fractal.getContentController(parametricComposite).addFcSubComponent(membraneController);
		Fractal.getContentController(parametricComposite).addFcSubComponent(componentController);
		Fractal.getContentController(parametricComposite).addFcSubComponent(nameControllerComponent);
		Fractal.getContentController(parametricComposite).addFcSubComponent(lifeCycleController);
		Fractal.getContentController(parametricComposite).addFcSubComponent(bindingControllerComponent);
		Fractal.getContentController(parametricComposite).addFcSubComponent(superController);
		Fractal.getContentController(parametricComposite).addFcSubComponent(contentControllerComponent);
		
		
	    // Each slash-prefixed name on the composite is bound to the same-named interface of one
	    // sub-component. These names match the internal entries MembraneCompositeFactory
	    // registers.
	    Fractal.getBindingController(parametricComposite).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
	    Fractal.getBindingController(parametricComposite).bindFc("//component", componentController.getFcInterface("//component"));
	    Fractal.getBindingController(parametricComposite).bindFc("//name-controller", nameControllerComponent.getFcInterface("//name-controller"));
	    Fractal.getBindingController(parametricComposite).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
	    Fractal.getBindingController(parametricComposite).bindFc("//binding-controller", bindingControllerComponent.getFcInterface("//binding-controller"));
	    Fractal.getBindingController(parametricComposite).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
	    Fractal.getBindingController(parametricComposite).bindFc("//content-controller", contentControllerComponent.getFcInterface("//content-controller"));
	     
	    // Lifecycle controller needs only the component interface.
	    Fractal.getBindingController(lifeCycleController).bindFc("//component", componentController.getFcInterface("//component"));

	    // The binding controller is wired to four peers: component, super, lifecycle and content.
	    Fractal.getBindingController(bindingControllerComponent).bindFc("//component", componentController.getFcInterface("//component"));
	    Fractal.getBindingController(bindingControllerComponent).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
	    Fractal.getBindingController(bindingControllerComponent).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
	    Fractal.getBindingController(bindingControllerComponent).bindFc("//content-controller", contentControllerComponent.getFcInterface("//content-controller"));

	    // The content controller is wired to component and lifecycle. The membrane, name and super
	    // controllers get no peer bindings.
	    Fractal.getBindingController(contentControllerComponent).bindFc("//component", componentController.getFcInterface("//component"));
	    Fractal.getBindingController(contentControllerComponent).bindFc("//lifecycle-controller", lifeCycleController.getFcInterface("//lifecycle-controller"));
	}
	
	
	/**
	 * Instantiation and runtime exceptions propagate unchanged; every other checked exception is
	 * wrapped.
	 */
	public org.objectweb.fractal.api.Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
		try {
		    newFcInstance0();
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) { 
		    throw e;
		} catch (RuntimeException e) {
		    throw e;
		} catch (Exception e) {
		    // The message is the class name, a colon, then the original message. For example, a
		    // NoSuchInterfaceException with message "x" becomes
		    // "org.objectweb.fractal.api.NoSuchInterfaceException: x".
		    throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(e, null,e.getClass().getName() + ": " + e.getMessage());
		}
	    // Returns the field assigned in this call's newFcInstance0, not a fresh lookup.
	    return parametricComposite;
	}

	/**
	 * Same seven names, signatures and order as MembraneCompositeFactory, with a checked failure
	 * wrapped unchecked.
	 */
	public Type getFcInstanceType() {
	    try {
		InterfaceType[] types = new InterfaceType[7];
		types[0] = new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false);
		types[1] = new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false);
		types[2] = new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false);
		types[3] = new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false);
		types[4] = new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false);
		types[5] = new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false);
		types[6] = new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false);
		return new BasicComponentType(types);
	    } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
	    }
	}

}
