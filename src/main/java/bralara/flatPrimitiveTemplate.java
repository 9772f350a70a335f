/*
 * Builds a membrane as a composite holding five named parts and hands it out through the Fractal
 * Factory interface. newFcInstance runs newFcInstance0, which creates each part from its own
 * factory class, names it, and adds all five to the composite. It then binds the composite's six
 * interfaces to the parts and links the FC and BC parts to Comp and NC. The six fields keep only
 * the parts of the latest build, and getFcInstanceType declares the six names the composite is
 * bound through.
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

public  class flatPrimitiveTemplate implements Factory  { 

 /**
  * Only the instance type is described by this factory; both description getters throw instead of
  * returning a value.
  */
 public Object getFcContentDesc()  { 
   throw new UnsupportedOperationException();  } 

 public Object getFcControllerDesc()  { 
   throw new UnsupportedOperationException();  } 
  /**
   * These hold the parts of the most recent build; each newFcInstance call overwrites all six, so
   * after a second call none of them refers to the first composite's parts.
   */
  private Component composite;
  private Component membraneController;
  private Component componentImpl;
  private Component nameController;
  private Component factory;
  private Component bindingController;
/**
 * Steps run in a fixed order: every part is created and named first, then all five are added to
 * the composite before any bindFc call, and the composite's own bindings come before the links
 * between parts.
 */
private void newFcInstance0() throws Exception { 
 composite=new mCompositeFCc2ea36f2().newFcInstance();
 Fractal.getNameController(composite).setFcName("org.objectweb.fractal.koch.membrane.FlatPrimitiveTemplate");
   membraneController=new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
 Fractal.getNameController(membraneController).setFcName("MC");
   componentImpl=new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
 Fractal.getNameController(componentImpl).setFcName("Comp");
   nameController=new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
 Fractal.getNameController(nameController).setFcName("NC");
   factory=new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
 Fractal.getNameController(factory).setFcName("FC");
   bindingController=new FlatPrimitiveBindingControllerImplFCmPrimitiveFCc704c6f4().newFcInstance();
 Fractal.getNameController(bindingController).setFcName("BC");
 Fractal.getContentController(composite).addFcSubComponent(membraneController);
 Fractal.getContentController(composite).addFcSubComponent(componentImpl);
 Fractal.getContentController(composite).addFcSubComponent(nameController);
 Fractal.getContentController(composite).addFcSubComponent(factory);
 Fractal.getContentController(composite).addFcSubComponent(bindingController);
 // Each of the composite's six interfaces is bound to the same-named interface of one part;
 // //factory and ///template both go to the FC part.
 Fractal.getBindingController(composite)
    .bindFc("///membrane-controller",membraneController.getFcInterface("///membrane-controller"));
 Fractal.getBindingController(composite)
    .bindFc("//component",componentImpl.getFcInterface("//component"));
 Fractal.getBindingController(composite)
    .bindFc("//name-controller",nameController.getFcInterface("//name-controller"));
 Fractal.getBindingController(composite)
    .bindFc("//binding-controller",bindingController.getFcInterface("//binding-controller"));
 Fractal.getBindingController(composite)
    .bindFc("//factory",factory.getFcInterface("//factory"));
 Fractal.getBindingController(composite)
    .bindFc("///template",factory.getFcInterface("///template"));
 // FC is given Comp's //component and NC's //name-controller, and BC is given Comp's //component;
 // MC, Comp and NC get no bindings here.
 Fractal.getBindingController(factory)
    .bindFc("//component",componentImpl.getFcInterface("//component"));
 Fractal.getBindingController(factory)
    .bindFc("//name-controller",nameController.getFcInterface("//name-controller"));
 Fractal.getBindingController(bindingController)
    .bindFc("//component",componentImpl.getFcInterface("//component"));
} 

 /**
  * InstantiationException and unchecked exceptions pass through unchanged. Any other checked
  * exception is wrapped in a ChainedInstantiationException with no component; its message is the
  * exception's fully qualified class name, a colon and a space, then its own message, and a null
  * message appears as the word null.
  */
 public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException  { 
  try { 
    newFcInstance0(); 
  } catch(org.objectweb.fractal.api.factory.InstantiationException e) { 
	  throw e; 
	  } catch(RuntimeException e) { 
	    throw e; 
   }	 catch(Exception e) { 
    throw new ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage()); 
  } 
  return composite; 
 } 

 /**
  * The three false flags make all six interfaces server, mandatory and single. The
  * InstantiationException the type constructor may throw is rethrown unchecked, so the method
  * declares nothing.
  */
 public Type getFcInstanceType()  { 
    try { 
       return new BasicComponentType( 
           new InterfaceType[] { 
              new BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController" 
                 ,false, false, false), 
              new BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template" 
                 ,false, false, false), 
              new BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template" 
                 ,false, false, false), 
              new BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController" 
                 ,false, false, false), 
              new BasicInterfaceType("//component","org.objectweb.fractal.api.Component" 
                 ,false, false, false), 
              new BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController" 
                 ,false, false, false)
           } 
       );     
    } catch(org.objectweb.fractal.api.factory.InstantiationException e) { 
       throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e); 
    } 
 }
}
