/*
 * Assembles a membrane as a composite of five named primitive parts (membrane controller,
 * component, name controller, factory and binding controller) and returns that composite as a new
 * component. initParts creates the parts, adds them to the composite and binds the composite's
 * control interfaces to the parts that supply them. It then binds the factory part to the
 * component and name-controller parts, and the binding-controller part to the component part.
 * newFcInstance runs initParts and turns checked failures into instantiation exceptions.
 */
package bralara;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class flatParametricPrimitiveTemplate implements Factory {

	/**
	 * Set again by every newFcInstance call, so these fields hold only the latest composite and
	 * parts.
	 */
	private Component composite;
	private Component membraneController;
	private Component componentPart;
	private Component nameControllerPart;
	private Component factoryPart;
	private Component bindingControllerPart;
	
	/**
	 * Neither description is available; both methods always throw UnsupportedOperationException.
	 */
	public Object getFcContentDesc() { throw new UnsupportedOperationException(); }
	public Object getFcControllerDesc() { throw new UnsupportedOperationException(); }
	
	/**
	 * Each part is named right after it is created, and all five are inside the composite before
	 * the first bindFc call.
	 */
	private void initParts() throws Exception {
		composite = new mCompositeFCc2ea36f2().newFcInstance();
		Fractal.getNameController(composite).setFcName("org.objectweb.fractal.koch.membrane.FlatParametricPrimitiveTemplate");

		membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
		Fractal.getNameController(membraneController).setFcName("MC");
		componentPart = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
		Fractal.getNameController(componentPart).setFcName("Comp");
		nameControllerPart = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
		Fractal.getNameController(nameControllerPart).setFcName("NC");
		factoryPart = new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
		Fractal.getNameController(factoryPart).setFcName("FC");
		bindingControllerPart = new FlatPrimitiveBindingControllerImplFCmPrimitiveFCc704c6f4().newFcInstance();
		Fractal.getNameController(bindingControllerPart).setFcName("BC");

		
		Fractal.getContentController(composite).addFcSubComponent(membraneController);
		Fractal.getContentController(composite).addFcSubComponent(componentPart);
		Fractal.getContentController(composite).addFcSubComponent(nameControllerPart);
		Fractal.getContentController(composite).addFcSubComponent(factoryPart);
		Fractal.getContentController(composite).addFcSubComponent(bindingControllerPart);

		// Each composite binding links a name to the part's interface of the same name;
		// factoryPart supplies two of them, "//factory" and "///template".
		Fractal.getBindingController(composite).bindFc("///membrane-controller",
													   membraneController.getFcInterface("///membrane-controller"));
		Fractal.getBindingController(composite).bindFc("//component",
													   componentPart.getFcInterface("//component"));
		Fractal.getBindingController(composite).bindFc("//name-controller",
													   nameControllerPart.getFcInterface("//name-controller"));
		Fractal.getBindingController(composite).bindFc("//binding-controller",
													   bindingControllerPart.getFcInterface("//binding-controller"));
		Fractal.getBindingController(composite).bindFc("//factory",
													   factoryPart.getFcInterface("//factory"));
		Fractal.getBindingController(composite).bindFc("///template",
													   factoryPart.getFcInterface("///template"));
		
		// The factory part is bound to both the component and name-controller parts; the
		// binding-controller part, below, only to the component part.
		Fractal.getBindingController(factoryPart).bindFc("//component",
														  componentPart.getFcInterface("//component"));
		Fractal.getBindingController(factoryPart).bindFc("//name-controller",
														  nameControllerPart.getFcInterface("//name-controller"));

		Fractal.getBindingController(bindingControllerPart).bindFc("//component",
																   componentPart.getFcInterface("//component"));
	}

	/**
	 * Each call builds a whole new set of parts. InstantiationException and RuntimeException pass
	 * through unchanged; any other exception, such as one from a bindFc call, is wrapped with a
	 * message of its class name, ": " and its message, for example "java.lang.Exception: boom".
	 */
	public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException  {
		try {
			initParts();
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) {
			throw e;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
		}

		return composite;
	}

	/**
	 * Six mandatory, single server interfaces whose names match the six composite bindings in
	 * initParts; a failure building the type is rethrown unchecked because the method declares no
	 * throws clause.
	 */
	public Type getFcInstanceType() {
		try {
			return new BasicComponentType(new InterfaceType[] { 
				   new BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false),
				   new BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template",false,false,false),
				   new BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template",false,false,false),
				   new BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
				   new BasicInterfaceType("//component","org.objectweb.fractal.api.Component",false,false,false),
				   new BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",false,false,false) }
			);
		} catch (org.objectweb.fractal.api.factory.InstantiationException e) { 
			throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
		}
	}
	
}
