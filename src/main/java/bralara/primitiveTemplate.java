/*
 * Builds the smallest of these membranes as a Fractal composite, from six parts with no
 * attribute-controller or content-controller part. newFcInstance0 creates and names the container
 * and each part, adds the parts to the container, then binds exported and internal interfaces.
 * newFcInstance wraps that build and returns the container. getFcInstanceType lists the seven
 * server interfaces the container exports.
 */
package bralara;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

/**
 * Factory for the PrimitiveTemplate membrane, assembled from 6 controller
 * sub-components.
 */
public class primitiveTemplate implements Factory {

  /**
   * Container that newFcInstance returns. It is created and named first so the add and bind steps
   * have a target.
   */
  private Component compositeComponent;
  /**
   * These six fields hold the parts of the latest build. newFcInstance0 overwrites them on every
   * call.
   */
  private Component membraneController;
  private Component componentImpl;
  private Component nameController;
  private Component bindingController;
  private Component superController;
  private Component factoryController;

  /**
   * Both descriptor getters always throw UnsupportedOperationException.
   */
  public Object getFcContentDesc() {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  /**
   * Creation and naming come first, then adding, then binding. A bind cannot run before its target
   * part exists, because it reads that part's interface.
   */
  private void newFcInstance0() throws Exception {
    // The container is created here and then named with the full membrane name.
    compositeComponent = new mCompositeFC186ffca7().newFcInstance();
    Fractal.getNameController(
      compositeComponent
    ).setFcName("org.objectweb.fractal.koch.membrane.PrimitiveTemplate");
    membraneController =
      new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    componentImpl = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(componentImpl).setFcName("Comp");
    nameController =
      new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    bindingController =
      new PrimitiveBindingControllerImplFCmPrimitiveFCFactory().newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController =
      new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    factoryController =
      new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
    Fractal.getNameController(factoryController).setFcName("FC");
    // Six adds place every created part inside the container.
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(membraneController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(componentImpl);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(nameController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(bindingController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(superController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(factoryController);
    // Seven export bindings follow. Each binds a container interface to the interface of the same
    // name on one part.
    Fractal
      .getBindingController(compositeComponent)
      .bindFc(
        "///membrane-controller",
        membraneController.getFcInterface("///membrane-controller")
      );
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    Fractal
      .getBindingController(compositeComponent)
      .bindFc(
        "//binding-controller",
        bindingController.getFcInterface("//binding-controller")
      );
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    // //factory and ///template are both served by the single FC part.
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//factory", factoryController.getFcInterface("//factory"));
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("///template", factoryController.getFcInterface("///template"));
    // BC's //component goes to Comp and its //super-controller goes to SC. FC reaches Comp and NC,
    // and here there is no AC part to bind.
    Fractal
      .getBindingController(bindingController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(bindingController)
      .bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal
      .getBindingController(factoryController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(factoryController)
      .bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
  }

  /**
   * Delegates to newFcInstance0 and returns the container only if every step succeeded.
   */
  public Component newFcInstance() throws InstantiationException {
    try {
      newFcInstance0();
    } catch (InstantiationException e) {
      // InstantiationException must be caught ahead of Exception so that it is not wrapped twice.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // The wrapper keeps the cause, and its message is "<class name>: <message>". A cause p.E
      // with message m gives "p.E: m", and with a null message it gives "p.E: null".
      throw new ChainedInstantiationException(
        e,
        null,
        e.getClass().getName() + ": " + e.getMessage()
      );
    }
    return compositeComponent;
  }

  /**
   * Creates a new type per call. It holds seven server interfaces whose names match the seven
   * exports bound in newFcInstance0.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(
        new InterfaceType[]{new BasicInterfaceType(
          "///membrane-controller",
          "org.objectweb.fractal.koch.control.membrane.MembraneController",
          false,
          false,
          false
        ),

          new BasicInterfaceType(
            "//factory",
            "org.objectweb.fractal.julia.factory.Template",
            false,
            false,
            false
          ),

          new BasicInterfaceType(
            "///template",
            "org.objectweb.fractal.julia.factory.Template",
            false,
            false,
            false
          ),

          new BasicInterfaceType(
            "//binding-controller",
            "org.objectweb.fractal.api.control.BindingController",
            false,
            false,
            false
          ),

          new BasicInterfaceType(
            "//component",
            "org.objectweb.fractal.api.Component",
            false,
            false,
            false
          ),

          new BasicInterfaceType(
            "//name-controller",
            "org.objectweb.fractal.api.control.NameController",
            false,
            false,
            false
          ),

          new BasicInterfaceType(
            "//super-controller",
            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
            false,
            false,
            false
          )}
      );
    } catch (InstantiationException e) {
      // Because the getter declares no checked exceptions, an InstantiationException from building
      // the type leaves as this runtime wrapper.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
