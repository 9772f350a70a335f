/*
 * Builds one membrane as a Fractal composite. newFcInstance0 creates a container and eight
 * sub-components, names each one, adds all eight into the container, and then binds the
 * container's interfaces and some sub-component client interfaces to the sub-components' server
 * interfaces. newFcInstance drives that build, turns other checked failures into instantiation
 * exceptions, and returns the container. The fields are the only state the two methods share, and
 * each call replaces them with new instances. getFcInstanceType separately describes the nine
 * server interfaces the result is declared to offer.
 */
package bralara;

import bralara.org.objectweb.fractal.julia.conform.components.CAttributesACFCmPrimitiveFCFactory;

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
 * Factory for the ParametricCompositeTemplate membrane, assembled from 8
 * controller sub-components.
 */
public class parametricCompositeTemplate implements Factory {

  /**
   * Container that newFcInstance returns. It is set first in newFcInstance0 because every later
   * add and bind goes through its content and binding controllers.
   */
  private Component compositeComponent;
  /**
   * This field and the seven after it hold the sub-components built by the most recent
   * newFcInstance0 call. Only newFcInstance0 reads them, and each call overwrites them.
   */
  private Component membraneController;
  private Component componentImpl;
  private Component attributeController;
  private Component nameController;
  private Component bindingController;
  private Component superController;
  private Component contentController;
  private Component factoryController;

  /**
   * This factory does not support content or controller descriptors, so both getters always throw
   * UnsupportedOperationException.
   */
  public Object getFcContentDesc() {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  /**
   * Runs in three phases that must stay in order: create and name every part, add the parts to the
   * container, then bind. Each bind reads a sub-component's interface through getFcInterface, so
   * that part must already exist. Checked failures escape as Exception and newFcInstance wraps
   * them.
   */
  private void newFcInstance0() throws Exception {
    compositeComponent = new mCompositeFC8be975d6().newFcInstance();
    // The container gets the full membrane name. Each sub-component gets a short label such as MC
    // or BC right after it is created.
    Fractal.getNameController(
      compositeComponent
    ).setFcName("org.objectweb.fractal.koch.membrane.ParametricCompositeTemplate");
    membraneController =
      new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    componentImpl = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(componentImpl).setFcName("Comp");
    // Unlike the other parts, the attribute-controller part comes from the factory imported from
    // the conform components package.
    attributeController = new CAttributesACFCmPrimitiveFCFactory().newFcInstance();
    Fractal.getNameController(attributeController).setFcName("AC");
    nameController =
      new NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    bindingController =
      new PrimitiveBindingControllerImplFCmPrimitiveFCFactory().newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController =
      new SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    contentController =
      new ContentControllerImplFCmPrimitiveFC529ac0de().newFcInstance();
    Fractal.getNameController(contentController).setFcName("CC");
    factoryController =
      new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
    Fractal.getNameController(factoryController).setFcName("FC");
    // Every add goes through the container's content controller, so after the eight calls the
    // container holds the eight parts created above.
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(membraneController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(componentImpl);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(attributeController);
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
      .addFcSubComponent(contentController);
    Fractal
      .getContentController(compositeComponent)
      .addFcSubComponent(factoryController);
    // Export bindings bind each container interface to the sub-component interface of the same
    // name, so a call on the container reaches that part. For example, the container's
    // //name-controller reaches the NC component.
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
      .bindFc(
        "///cloneable-attribute-controller",
        attributeController.getFcInterface("///cloneable-attribute-controller")
      );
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
    Fractal
      .getBindingController(compositeComponent)
      .bindFc(
        "//content-controller",
        contentController.getFcInterface("//content-controller")
      );
    // Both //factory and ///template are bound to the one FC component, each through a separate
    // interface of FC.
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//factory", factoryController.getFcInterface("//factory"));
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("///template", factoryController.getFcInterface("///template"));
    // In the internal wiring, AC, BC, CC and FC each bind their //component client to the single
    // Comp part, so all four share one component reference.
    Fractal
      .getBindingController(attributeController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(bindingController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    // Apart from the links to Comp, there are only three links between controller parts: BC
    // reaches SC, and FC reaches NC and AC further down.
    Fractal
      .getBindingController(bindingController)
      .bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal
      .getBindingController(contentController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(factoryController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(factoryController)
      .bindFc("//name-controller", nameController.getFcInterface("//name-controller"));
    Fractal
      .getBindingController(factoryController)
      .bindFc(
        "///cloneable-attribute-controller",
        attributeController.getFcInterface("///cloneable-attribute-controller")
      );
  }

  /**
   * Each call builds a fresh membrane through newFcInstance0. The container is returned only if
   * every step succeeded. On failure, the partly filled fields stay set but no component is
   * returned.
   */
  public Component newFcInstance() throws InstantiationException {
    try {
      newFcInstance0();
    } catch (InstantiationException e) {
      // InstantiationException is itself a checked Exception, so it must be caught before the
      // generic clause below, or it would be wrapped a second time.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Any other checked failure, such as one from bindFc, is wrapped with its cause kept. The
      // message is the cause's class name, a colon and the cause's message: a cause p.E with
      // message m gives "p.E: m", and with a null message it gives "p.E: null".
      throw new ChainedInstantiationException(
        e,
        null,
        e.getClass().getName() + ": " + e.getMessage()
      );
    }
    return compositeComponent;
  }

  /**
   * Builds a new type object on each call. Its nine interface names match, one for one, the nine
   * container interfaces that newFcInstance0 binds.
   */
  public Type getFcInstanceType() {
    try {
      // All the interfaces pass false for the client, optional and collection flags of
      // BasicInterfaceType, so each one is a mandatory, single server interface.
      return new BasicComponentType(
        new InterfaceType[]{new BasicInterfaceType(
          "///membrane-controller",
          "org.objectweb.fractal.koch.control.membrane.MembraneController",
          false,
          false,
          false
        ),

          new BasicInterfaceType(
            "///cloneable-attribute-controller",
            "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",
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
          ),

          new BasicInterfaceType(
            "//content-controller",
            "org.objectweb.fractal.api.control.ContentController",
            false,
            false,
            false
          )}
      );
    } catch (InstantiationException e) {
      // The method declares no checked exceptions, so a failure while building the type is
      // rethrown inside this runtime exception wrapper.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
