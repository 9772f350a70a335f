/*
 * Builds the primitive-template membrane as a Fractal composite using the same three phases as the
 * composite-template variant: create and name each part, add the parts to the container, then
 * bind. There are seven parts and no content-controller part. The container comes from
 * MembraneCompositeTemplateFactory instead of a generated composite factory. newFcInstance wraps
 * the build and returns the container. getFcInstanceType declares the eight server interfaces that
 * the container exports.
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
 * Factory for the ParametricPrimitiveTemplate membrane, assembled from 7
 * controller sub-components.
 */
public class parametricPrimitiveTemplate implements Factory {

  /**
   * Container returned by newFcInstance. All adds and binds act on it, so it must be created
   * before anything else.
   */
  private Component compositeComponent;
  /**
   * These seven part fields are rewritten on every newFcInstance0 call and read only inside it.
   * They exist only to carry each part from creation to the bind phase.
   */
  private Component membraneController;
  private Component componentImpl;
  private Component attributeController;
  private Component nameController;
  private Component bindingController;
  private Component superController;
  private Component factoryController;

  /**
   * Descriptors are not available from this factory; both getters always throw.
   */
  public Object getFcContentDesc() {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  /**
   * Every part is created before any bind, because bindings read part interfaces through
   * getFcInterface. Adding the parts before binding keeps the same order as the sibling factories.
   */
  private void newFcInstance0() throws Exception {
    // The container is named with the full membrane name. Later parts get short labels such as MC,
    // Comp or FC.
    compositeComponent = new MembraneCompositeTemplateFactory().newFcInstance();
    Fractal.getNameController(
      compositeComponent
    ).setFcName("org.objectweb.fractal.koch.membrane.ParametricPrimitiveTemplate");
    membraneController =
      new MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    componentImpl = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(componentImpl).setFcName("Comp");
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
    factoryController =
      new FactoryImplFCmPrimitiveFC44e81272().newFcInstance();
    Fractal.getNameController(factoryController).setFcName("FC");
    // Seven adds put every created part inside the container. There is no content-controller part
    // in this membrane.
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
      .addFcSubComponent(factoryController);
    // Exports eight container interfaces, each bound to the interface of the same name on one
    // part. For example, the container's //super-controller reaches SC.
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
    // //factory and ///template both resolve to FC, through two separate interfaces of that one
    // part.
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("//factory", factoryController.getFcInterface("//factory"));
    Fractal
      .getBindingController(compositeComponent)
      .bindFc("///template", factoryController.getFcInterface("///template"));
    // Internal wiring binds the //component client of AC, BC and FC to the single Comp part, and
    // BC's //super-controller to SC.
    Fractal
      .getBindingController(attributeController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(bindingController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal
      .getBindingController(bindingController)
      .bindFc("//super-controller", superController.getFcInterface("//super-controller"));
    Fractal
      .getBindingController(factoryController)
      .bindFc("//component", componentImpl.getFcInterface("//component"));
    // FC alone also reaches NC and AC, so it can use the name and attribute controllers in
    // addition to Comp.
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
   * Returns a newly built container on success. Nothing is returned when a step fails, even though
   * the fields may already hold some new parts.
   */
  public Component newFcInstance() throws InstantiationException {
    try {
      newFcInstance0();
    } catch (InstantiationException e) {
      // This clause must precede the generic Exception clause, because InstantiationException is
      // checked and would otherwise be wrapped again.
      throw e;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Other checked failures are chained with the message "<class name>: <message>". For
      // example, a cause p.E with message m yields "p.E: m".
      throw new ChainedInstantiationException(
        e,
        null,
        e.getClass().getName() + ": " + e.getMessage()
      );
    }
    return compositeComponent;
  }

  /**
   * Builds the type anew on each call. It lists eight interfaces, the same names the container
   * binds, with ///membrane-controller placed last.
   */
  public Type getFcInstanceType() {
    try {
      // With all three BasicInterfaceType flags false, each entry is a mandatory, single server
      // interface.
      return new BasicComponentType(
        new InterfaceType[]{new BasicInterfaceType(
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
            "///membrane-controller",
            "org.objectweb.fractal.koch.control.membrane.MembraneController",
            false,
            false,
            false
          )}
      );
    } catch (InstantiationException e) {
      // The type getter has no throws clause, so a construction failure leaves as this runtime
      // exception wrapping the cause.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
