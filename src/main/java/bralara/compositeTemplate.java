/*
 * Builds the membrane of a composite template as a Fractal composite. newFcInstance creates the
 * composite from mCompositeFCa3f020cc and seven controller components, and names each one. It adds
 * each of them to the composite, then binds the composite's exported controller interfaces to
 * those subcomponents and wires some subcomponents to each other. The fields are shared only
 * within one build and are overwritten by the next call. getFcInstanceType describes the eight
 * interfaces the built composite exposes.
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

/**
 * Factory assembling the membrane of composite template components.
 */
public class compositeTemplate implements Factory {

    /**
     * Set anew by each newFcInstance0 call; only compositeComponent leaves the class, as the
     * result of newFcInstance.
     */
    private Component compositeComponent, membraneController, component, nameController, bindingController, superController, contentController, factory;

    /**
     * Neither descriptor is supported; callers of this factory get only the instance type and new
     * instances.
     */
    public Object getFcContentDesc() {
        throw new UnsupportedOperationException();
    }

    public Object getFcControllerDesc() {
        throw new UnsupportedOperationException();
    }

    /**
     * Steps run in a fixed order: create and name, then add every subcomponent, then bind, so
     * every bound target is already inside the composite.
     */
    private void newFcInstance0() throws Exception {
        compositeComponent = new mCompositeFCa3f020cc().newFcInstance();
        // These names are what the composite and each subcomponent report through their own name
        // controllers.
        Fractal.getNameController(compositeComponent).setFcName("org.objectweb.fractal.koch.membrane.CompositeTemplate");
        membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
        Fractal.getNameController(membraneController).setFcName("MC");
        component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
        Fractal.getNameController(component).setFcName("Comp");
        nameController = new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
        Fractal.getNameController(nameController).setFcName("NC");
        bindingController = new CompositeBindingControllerImplFCmPrimitiveFC6ab831be().newFcInstance();
        Fractal.getNameController(bindingController).setFcName("BC");
        superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
        Fractal.getNameController(superController).setFcName("SC");
        contentController = new ContentControllerImplFCmPrimitiveFC529ac0de().newFcInstance();
        Fractal.getNameController(contentController).setFcName("CC");
        factory = new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
        Fractal.getNameController(factory).setFcName("FC");
        // One subcomponent per controller, seven in all, added before any binding below refers to
        // them.
        Fractal.getContentController(compositeComponent).addFcSubComponent(membraneController);
        Fractal.getContentController(compositeComponent).addFcSubComponent(component);
        Fractal.getContentController(compositeComponent).addFcSubComponent(nameController);
        Fractal.getContentController(compositeComponent).addFcSubComponent(bindingController);
        Fractal.getContentController(compositeComponent).addFcSubComponent(superController);
        Fractal.getContentController(compositeComponent).addFcSubComponent(contentController);
        Fractal.getContentController(compositeComponent).addFcSubComponent(factory);
        // Each exported interface of the composite is bound to the same-named interface of the
        // subcomponent that implements it; both "//factory" and "///template" go to the factory
        // component.
        Fractal.getBindingController(compositeComponent).bindFc("///membrane-controller", membraneController.getFcInterface("///membrane-controller"));
        Fractal.getBindingController(compositeComponent).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(compositeComponent).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
        Fractal.getBindingController(compositeComponent).bindFc("//binding-controller", bindingController.getFcInterface("//binding-controller"));
        Fractal.getBindingController(compositeComponent).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
        Fractal.getBindingController(compositeComponent).bindFc("//content-controller", contentController.getFcInterface("//content-controller"));
        Fractal.getBindingController(compositeComponent).bindFc("//factory", factory.getFcInterface("//factory"));
        Fractal.getBindingController(compositeComponent).bindFc("///template", factory.getFcInterface("///template"));
        // Internal wiring follows: the binding controller reaches the component, super and content
        // controllers, the content controller reaches the component, and the factory reaches the
        // component and the name controller.
        Fractal.getBindingController(bindingController).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(bindingController).bindFc("//super-controller", superController.getFcInterface("//super-controller"));
        Fractal.getBindingController(bindingController).bindFc("//content-controller", contentController.getFcInterface("//content-controller"));
        Fractal.getBindingController(contentController).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(factory).bindFc("//component", component.getFcInterface("//component"));
        Fractal.getBindingController(factory).bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    }

    /**
     * InstantiationException and RuntimeException pass through unchanged; any other checked
     * exception, such as a NoSuchInterfaceException from a lookup, is wrapped with the message
     * "ClassName: message" and no component.
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            newFcInstance0();
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            throw e;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new ChainedInstantiationException(e, null, e.getClass().getName () +": " + e.getMessage ());
        }
        // Returned only after all subcomponents are added and every binding is made.
        return compositeComponent;
    }

    /**
     * Arguments are name, signature, isClient, isOptional, isCollection; all false here, so each
     * of the eight is a mandatory single server interface, matching the eight exported bindings.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[] {new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
            new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
            new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false),
            new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
            new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),
            new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
            new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
            new BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // getFcInstanceType declares no checked exception, so a type construction failure is
            // rethrown unchecked.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }
}
