/*
 * Assembles, on each newFcInstance call, a membrane made of six controller components inside one
 * membrane composite, and returns that composite. newFcInstance0 works in a fixed sequence. It
 * creates and names each part, sets the interceptor controller's attribute, and adds the parts to
 * the composite. It then exports one server interface of each part through the composite and wires
 * the parts' client interfaces to one another. The seven fields carry the parts between these
 * steps and keep the ones from the most recent call, while newFcInstance turns checked failures
 * into InstantiationException and getFcInstanceType describes the six exported interfaces.
 */
package org.objectweb.fractal.bralara.runtime.opt.comp;

import bralara.ComponentImplFCmPrimitiveFCf91d501;
import bralara.FlatPrimitiveBindingControllerImplFCmPrimitiveFCc704c6f4;
import bralara.InterceptorControllerImplFCmPrimitiveFC8bfd9c6c;
import bralara.LifeCycleControllerImplFCmPrimitiveFC16a020bd;
import bralara.MembraneControllerImplFCmPrimitiveFCeeaaae46;
import bralara.NameControllerImplFCmPrimitiveFC1d690b1d;
import bralara.mCompositeFC83a345f3;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;
import org.objectweb.fractal.util.Fractal;

/**
 * Builds a flat primitive membrane: the primitive membrane without a super controller. It is a
 * composite whose subcomponents are the controllers, named "MC", "Comp", "NC", "LC", "BC" and
 * "IC". newFcInstance returns that composite.
 */
public class FlatPrimitive implements Factory
{
  /**
   * Set first in newFcInstance0 and returned by newFcInstance; replaced on every call, even one
   * that fails part way through.
   */
  private Component composite;

  /**
   * This and the five fields below each hold one part of the current membrane; they are assigned
   * and read only within newFcInstance0.
   */
  private Component membraneController;

  private Component component;

  private Component nameController;

  private Component lifeCycleController;

  private Component bindingController;

  private Component interceptorController;

  /**
   * Always throws, as does getFcContentDesc: this factory describes its instances only through
   * getFcInstanceType.
   */
  public Object getFcControllerDesc()
  {
    throw new UnsupportedOperationException();
  }

  public Object getFcContentDesc()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Every step reaches a part or the composite through one of its control interfaces
   * ("name-controller", "attribute-controller", "content-controller", "binding-controller") via
   * the Fractal helpers. A component lacking the one needed makes this method throw, and the
   * fields keep whatever was built up to that point.
   */
  private void newFcInstance0() throws Exception
  {
    // Instantiation
    composite = new mCompositeFC83a345f3().newFcInstance();
    // The composite takes this class's full name, while the parts get short names that tell them
    // apart inside it.
    Fractal.getNameController(composite)
        .setFcName("org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46()
        .newFcInstance();
    Fractal.getNameController(membraneController)
        .setFcName("MC");
    component = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(component)
        .setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d()
        .newFcInstance();
    Fractal.getNameController(nameController)
        .setFcName("NC");
    lifeCycleController = new LifeCycleControllerImplFCmPrimitiveFC16a020bd()
        .newFcInstance();
    Fractal.getNameController(lifeCycleController)
        .setFcName("LC");
    bindingController = new FlatPrimitiveBindingControllerImplFCmPrimitiveFCc704c6f4()
        .newFcInstance();
    Fractal.getNameController(bindingController)
        .setFcName("BC");
    interceptorController = new InterceptorControllerImplFCmPrimitiveFC8bfd9c6c()
        .newFcInstance();
    Fractal.getNameController(interceptorController)
        .setFcName("IC");

    // Content binding
    // nothing to do

    // Attribute initialization
    ((InterceptorDefAttributes) Fractal.getAttributeController(interceptorController))
        .setInterceptors("(org.objectweb.fractal.bralara.core.proxy.InterceptorClassGenerator org.objectweb.fractal.bralara.core.proxy.LifeCycleSourceCodeGenerator)");

    // Binding of subcomponents
    Fractal.getContentController(composite)
        .addFcSubComponent(membraneController);
    Fractal.getContentController(composite)
        .addFcSubComponent(component);
    Fractal.getContentController(composite)
        .addFcSubComponent(nameController);
    Fractal.getContentController(composite)
        .addFcSubComponent(lifeCycleController);
    Fractal.getContentController(composite)
        .addFcSubComponent(bindingController);
    Fractal.getContentController(composite)
        .addFcSubComponent(interceptorController);
    // Each export binds the composite's interface to the part's interface of the identical name,
    // so these names must match both the parts' own interface names and the six names declared in
    // getFcInstanceType.
    Fractal.getBindingController(composite)
        .bindFc(
            "///membrane-controller",
            membraneController
                .getFcInterface("///membrane-controller"));
    // The same "//component" interface of Comp is handed to this export and to the three internal
    // bindings below, so all four reach one server interface object.
    Fractal.getBindingController(composite)
        .bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(composite)
        .bindFc(
            "//name-controller",
            nameController
                .getFcInterface("//name-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "//lifecycle-controller",
            lifeCycleController
                .getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "//binding-controller",
            bindingController
                .getFcInterface("//binding-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "///interceptor-controller",
            interceptorController
                .getFcInterface("///interceptor-controller"));
    // These are the internal wires. LC uses Comp. BC uses Comp. IC uses Comp, LC and BC. MC and NC
    // get no client bindings here.
    Fractal.getBindingController(lifeCycleController)
        .bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(bindingController)
        .bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(interceptorController)
        .bindFc("//component", component.getFcInterface("//component"));
    Fractal.getBindingController(interceptorController)
        .bindFc(
            "//lifecycle-controller",
            lifeCycleController
                .getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(interceptorController)
        .bindFc(
            "//binding-controller",
            bindingController
                .getFcInterface("//binding-controller"));
  }
  
  /**
   * Returns the composite that newFcInstance0 has just stored in its field, after narrowing the
   * exceptions it may throw to InstantiationException or unchecked ones.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try {
      newFcInstance0();
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // Instantiation failures already of the declared type pass through unchanged.
      throw e;
    }
    catch (RuntimeException e) {
      // Unchecked exceptions are not wrapped, for example a ClassCastException from casting the
      // interceptor controller's "attribute-controller" to InterceptorDefAttributes.
      throw e;
    }
    catch (Exception e) {
      // Every other checked exception, such as a NoSuchInterfaceException from a failed lookup,
      // becomes a ChainedInstantiationException with no component, keeping the original as its
      // cause. Its message is the class name, a colon and the original message: one whose message
      // is "//component" gives "org.objectweb.fractal.api.NoSuchInterfaceException: //component".
      throw new ChainedInstantiationException(e, null, e.getClass().getName()
          + ": " + e.getMessage());
    }
    // Reached only when newFcInstance0 returned normally, so every part was built, added and
    // bound.
    return composite;
  }

  /**
   * A new type object is built on every call. The six names match the interfaces exported on the
   * composite in newFcInstance0. All are server, mandatory and single (the three false flags).
   */
  public Type getFcInstanceType()
  {
    try {
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType(
            "//lifecycle-controller",
            "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
            false, false, false),
        new BasicInterfaceType("//binding-controller",
            "org.objectweb.fractal.api.control.BindingController", false,
            false, false),
        new BasicInterfaceType("//component",
            "org.objectweb.fractal.api.Component", false, false, false),
        new BasicInterfaceType("//name-controller",
            "org.objectweb.fractal.api.control.NameController", false, false,
            false),
        new BasicInterfaceType(
            "///interceptor-controller",
            "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
            false, false, false),
        new BasicInterfaceType(
            "///membrane-controller",
            "org.objectweb.fractal.koch.control.membrane.MembraneController",
            false, false, false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // BasicComponentType's constructor declares InstantiationException, which this method cannot
      // throw under the Factory signature, so it is rethrown wrapped in an unchecked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
