/*
 * Assembles, as a Fractal component, a controller membrane for primitive components that includes
 * a statistics controller. newFcInstance0 creates a composite and eight controller components,
 * names each one, sets the interceptor controller's generator list, adds all eight to the
 * composite, and then binds the composite's exported interfaces and the controllers' mutual
 * dependencies. newFcInstance runs that assembly and returns the composite, wrapping checked
 * failures in ChainedInstantiationException. getFcInstanceType describes the eight server
 * interfaces the composite exports, under the same names used in the composite bindings. The
 * component fields are shared state that each assembly overwrites.
 */
package org.objectweb.fractal.koch.conform.controllers;

import bralara.ComponentImplFCmPrimitiveFCf91d501;
import bralara.ContainerBindingControllerImplFCmPrimitiveFC5404eac7;
import bralara.InterceptorControllerImplFCmPrimitiveFCa9df47d6;
import bralara.LifeCycleControllerImplFCmPrimitiveFC16a020bd;
import bralara.MembraneControllerImplFCmPrimitiveFCeeaaae46;
import bralara.NameControllerImplFCmPrimitiveFC1d690b1d;
import bralara.SuperControllerImplFCmPrimitiveFCc4cb9bc1;
import bralara.mCompositeFCbb7d2f5a;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.conform.controllers.BasicStatControllerFCmPrimitiveFC709a157e;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;
import org.objectweb.fractal.util.Fractal;

public class StatPrimitive implements Factory {

  /**
   * Holds the components of the latest assembly; every newFcInstance call replaces all of them,
   * and only composite leaves the factory.
   */
  private Component composite, membraneController, componentImpl, nameController,
      lifeCycleController, bindingController, superController,
      interceptorController, statController;

  /**
   * Neither descriptor is available, so callers can use only newFcInstance and getFcInstanceType.
   */
  public Object getFcContentDesc() {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc() {
    throw new UnsupportedOperationException();
  }

  /**
   * The steps run in a fixed order: create and name every component, add them all as
   * subcomponents, then bind. Each bindFc needs the target component already created so that its
   * getFcInterface can be read.
   */
  private void newFcInstance0() throws Exception {
    // The composite is created first because every controller is later added to it and its name
    // controller is reached through it.
    composite = new mCompositeFCbb7d2f5a().newFcInstance();
    Fractal
        .getNameController(composite)
        .setFcName(
            "org.objectweb.fractal.koch.conform.controllers.StatPrimitive");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46()
        .newFcInstance();
    Fractal.getNameController(membraneController).setFcName("MC");
    componentImpl = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(componentImpl).setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d()
        .newFcInstance();
    Fractal.getNameController(nameController).setFcName("NC");
    lifeCycleController = new LifeCycleControllerImplFCmPrimitiveFC16a020bd()
        .newFcInstance();
    Fractal.getNameController(lifeCycleController).setFcName("LC");
    bindingController = new ContainerBindingControllerImplFCmPrimitiveFC5404eac7()
        .newFcInstance();
    Fractal.getNameController(bindingController).setFcName("BC");
    superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1()
        .newFcInstance();
    Fractal.getNameController(superController).setFcName("SC");
    interceptorController = new InterceptorControllerImplFCmPrimitiveFCa9df47d6()
        .newFcInstance();
    // After naming, the attribute controller is cast to InterceptorDefAttributes and given a
    // parenthesized, space-separated list of three class names, passed unchanged as one string.
    Fractal.getNameController(interceptorController).setFcName("IC");
    ((InterceptorDefAttributes) Fractal
        .getAttributeController(interceptorController))
        .setInterceptors("(org.objectweb.fractal.bralara.core.proxy.InterceptorClassGenerator org.objectweb.fractal.bralara.core.proxy.LifeCycleSourceCodeGenerator org.objectweb.fractal.bralara.conform.controllers.StatSourceCodeGenerator)");

    statController = new BasicStatControllerFCmPrimitiveFC709a157e()
        .newFcInstance();
    Fractal.getNameController(statController).setFcName("StatC");

    // All eight subcomponents are added before any binding is made.
    Fractal.getContentController(composite).addFcSubComponent(
        membraneController);
    Fractal.getContentController(composite).addFcSubComponent(componentImpl);
    Fractal.getContentController(composite).addFcSubComponent(nameController);
    Fractal.getContentController(composite)
        .addFcSubComponent(lifeCycleController);
    Fractal.getContentController(composite).addFcSubComponent(
        bindingController);
    Fractal.getContentController(composite).addFcSubComponent(superController);
    Fractal.getContentController(composite).addFcSubComponent(
        interceptorController);
    Fractal.getContentController(composite).addFcSubComponent(statController);
    // Each composite binding links an exported interface name to the same-named server interface
    // of one subcomponent. These eight names must match the names in getFcInstanceType; renaming
    // one side alone leaves an export unbound.
    Fractal.getBindingController(composite).bindFc("///membrane-controller",
        membraneController.getFcInterface("///membrane-controller"));
    Fractal.getBindingController(composite).bindFc("//component",
        componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(composite).bindFc("//name-controller",
        nameController.getFcInterface("//name-controller"));
    Fractal.getBindingController(composite).bindFc("//lifecycle-controller",
        lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(composite).bindFc("//binding-controller",
        bindingController.getFcInterface("//binding-controller"));
    Fractal.getBindingController(composite).bindFc("//super-controller",
        superController.getFcInterface("//super-controller"));
    Fractal
        .getBindingController(composite)
        .bindFc("///interceptor-controller",
            interceptorController
                .getFcInterface("///interceptor-controller"));
    Fractal.getBindingController(composite).bindFc("//stat-controller",
        statController.getFcInterface("//stat-controller"));
    // Internal dependencies: the lifecycle controller needs only the component interface.
    Fractal.getBindingController(lifeCycleController).bindFc("//component",
        componentImpl.getFcInterface("//component"));
    // The binding controller is bound to three peers: component, super-controller and
    // lifecycle-controller.
    Fractal.getBindingController(bindingController).bindFc("//component",
        componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(bindingController).bindFc(
        "//super-controller",
        superController.getFcInterface("//super-controller"));
    Fractal.getBindingController(bindingController).bindFc(
        "//lifecycle-controller",
        lifeCycleController.getFcInterface("//lifecycle-controller"));
    // The interceptor controller is bound to four peers, including the statistics controller, so
    // it needs the most complete wiring.
    Fractal.getBindingController(interceptorController).bindFc("//component",
        componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(interceptorController).bindFc(
        "//lifecycle-controller",
        lifeCycleController.getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(interceptorController).bindFc(
        "//binding-controller",
        bindingController.getFcInterface("//binding-controller"));
    Fractal.getBindingController(interceptorController).bindFc("//stat-controller",
        statController.getFcInterface("//stat-controller"));
  }

  /**
   * Builds a new membrane on each call and returns its composite.
   */
  public Component newFcInstance()
      throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      newFcInstance0();
    } catch (org.objectweb.fractal.api.factory.InstantiationException ex) {
      // InstantiationException and RuntimeException pass through unchanged; only other checked
      // exceptions are wrapped. For a checked exception of class X with message "m", the wrapper
      // text is "X: m", and a null message gives "X: null" through string concatenation.
      throw ex;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      throw new ChainedInstantiationException(ex, null, ex.getClass().getName()
          + ": " + ex.getMessage());
    }
    // Reached only when the whole assembly succeeds.
    return composite;
  }

  /**
   * Creates a new type object on each call. The three false flags in every BasicInterfaceType mark
   * each interface as server, mandatory and single, matching the eight interfaces the composite
   * exports.
   */
  public Type getFcInstanceType() {
    try {
      return new BasicComponentType(new InterfaceType[] {
          new BasicInterfaceType(
              "//stat-controller",
              "org.objectweb.fractal.julia.conform.controllers.StatController",
              false, false, false),
          new BasicInterfaceType("//lifecycle-controller",
              "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
              false, false, false),
          new BasicInterfaceType("//binding-controller",
              "org.objectweb.fractal.api.control.BindingController", false,
              false, false),
          new BasicInterfaceType("//component",
              "org.objectweb.fractal.api.Component", false, false, false),
          new BasicInterfaceType("//name-controller",
              "org.objectweb.fractal.api.control.NameController", false,
              false, false),
          new BasicInterfaceType("//super-controller",
              "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
              false, false, false),
          new BasicInterfaceType("///interceptor-controller",
              "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
              false, false, false),
          new BasicInterfaceType("///membrane-controller",
              "org.objectweb.fractal.koch.control.membrane.MembraneController",
              false, false, false), });
    } catch (org.objectweb.fractal.api.factory.InstantiationException ex) {
      // BasicComponentType declares a checked InstantiationException, but this method declares
      // none, so the failure is rethrown as an unchecked exception that carries the cause.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ex);
    }
  }
}
