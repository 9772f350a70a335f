/*
 * Assembles a composite from an outer component plus nine subcomponents that implement controllers
 * named MC, Comp, NC, LC, BC, SC, CC, IC and StatC. newFcInstance runs newFcInstance0, which
 * creates and names each part in turn and sets IC's interceptor attribute as soon as IC exists. It
 * then adds all nine parts to the composite, binds nine composite interfaces to the same-named
 * interfaces of the parts, and wires the parts to one another. The fields pass the parts between
 * these steps and are overwritten on each call. getFcInstanceType lists the nine server interfaces
 * expected on the result.
 */
package org.objectweb.fractal.koch.conform.controllers;

import bralara.ComponentImplFCmPrimitiveFCf91d501;
import bralara.CompositeBindingControllerImplFCmPrimitiveFCcedab1ca;
import bralara.CompositeLifeCycleControllerImplFCmPrimitiveFC16a020bd;
import bralara.ContentControllerImplFCmPrimitiveFCc82f72f0;
import bralara.InterceptorControllerImplFCmPrimitiveFC4daea49c;
import bralara.MembraneControllerImplFCmPrimitiveFCeeaaae46;
import bralara.NameControllerImplFCmPrimitiveFC1d690b1d;
import bralara.SuperControllerImplFCmPrimitiveFCc4cb9bc1;
import bralara.mCompositeFC41872815;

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

/**
 * The only working operations are newFcInstance and getFcInstanceType; the descriptor getters
 * throw UnsupportedOperationException.
 */
public class StatComposite implements Factory
{
  private Component composite;

  private Component membraneController;

  private Component componentImpl;

  private Component nameController;

  private Component lifeCycleController;

  private Component bindingController;

  private Component superController;

  private Component contentController;

  private Component interceptorController;

  /**
   * StatC's stat-controller interface is bound both from the composite and from IC.
   */
  private Component statController;

  public Object getFcControllerDesc()
  {
    throw new UnsupportedOperationException();
  }

  public Object getFcContentDesc()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Declared to throw Exception so that checked failures from the Fractal lookups, such as a part
   * lacking a name or attribute controller, reach newFcInstance to be wrapped there.
   */
  private void newFcInstance0() throws Exception
  {
    // Instantiation
    composite = new mCompositeFC41872815().newFcInstance();
    Fractal.getNameController(composite)
        .setFcName("org.objectweb.fractal.koch.conform.controllers.StatComposite");
    membraneController = new MembraneControllerImplFCmPrimitiveFCeeaaae46()
        .newFcInstance();
    Fractal.getNameController(membraneController)
        .setFcName("MC");
    componentImpl = new ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    Fractal.getNameController(componentImpl)
        .setFcName("Comp");
    nameController = new NameControllerImplFCmPrimitiveFC1d690b1d()
        .newFcInstance();
    Fractal.getNameController(nameController)
        .setFcName("NC");
    // Parts are created and named one at a time; if any step throws, the parts built so far stay
    // unattached and newFcInstance returns no component.
    lifeCycleController = new CompositeLifeCycleControllerImplFCmPrimitiveFC16a020bd()
        .newFcInstance();
    Fractal.getNameController(lifeCycleController)
        .setFcName("LC");
    bindingController = new CompositeBindingControllerImplFCmPrimitiveFCcedab1ca()
        .newFcInstance();
    Fractal.getNameController(bindingController)
        .setFcName("BC");
    superController = new SuperControllerImplFCmPrimitiveFCc4cb9bc1()
        .newFcInstance();
    Fractal.getNameController(superController)
        .setFcName("SC");
    contentController = new ContentControllerImplFCmPrimitiveFCc82f72f0()
        .newFcInstance();
    Fractal.getNameController(contentController)
        .setFcName("CC");
    interceptorController = new InterceptorControllerImplFCmPrimitiveFC4daea49c()
        .newFcInstance();
    // IC's attribute is set right after IC is named and before StatC exists. The cast requires
    // IC's attribute controller to implement InterceptorDefAttributes; otherwise a
    // ClassCastException, being a RuntimeException, escapes newFcInstance unwrapped. The value is
    // a parenthesised list of two class names.
    Fractal.getNameController(interceptorController)
        .setFcName("IC");
    ((InterceptorDefAttributes) Fractal.getAttributeController(interceptorController))
        .setInterceptors("(org.objectweb.fractal.bralara.core.proxy.InterceptorClassGenerator org.objectweb.fractal.bralara.conform.controllers.StatSourceCodeGenerator)");
    statController = new BasicStatControllerFCmPrimitiveFC709a157e()
        .newFcInstance();
    Fractal.getNameController(statController)
        .setFcName("StatC");

    // Content binding
    // nothing to do

    // Binding of subcomponents
    Fractal.getContentController(composite)
        .addFcSubComponent(membraneController);
    // Together with the previous call, all nine parts are added before any binding, so every
    // bindFc on the composite below targets a component it already contains.
    Fractal.getContentController(composite)
        .addFcSubComponent(componentImpl);
    Fractal.getContentController(composite)
        .addFcSubComponent(nameController);
    Fractal.getContentController(composite)
        .addFcSubComponent(lifeCycleController);
    Fractal.getContentController(composite)
        .addFcSubComponent(bindingController);
    Fractal.getContentController(composite)
        .addFcSubComponent(superController);
    Fractal.getContentController(composite)
        .addFcSubComponent(contentController);
    Fractal.getContentController(composite)
        .addFcSubComponent(interceptorController);
    Fractal.getContentController(composite)
        .addFcSubComponent(statController);
    // Each composite binding pairs an interface of the composite with the same-named interface of
    // one part. getFcInterface throws NoSuchInterfaceException if the part lacks that name, and
    // newFcInstance wraps that in ChainedInstantiationException.
    Fractal.getBindingController(composite)
        .bindFc(
            "///membrane-controller",
            membraneController
                .getFcInterface("///membrane-controller"));
    Fractal.getBindingController(composite)
        .bindFc("//component", componentImpl.getFcInterface("//component"));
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
            "//super-controller",
            superController
                .getFcInterface("//super-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "//content-controller",
            contentController
                .getFcInterface("//content-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "///interceptor-controller",
            interceptorController
                .getFcInterface("///interceptor-controller"));
    Fractal.getBindingController(composite)
        .bindFc(
            "//stat-controller",
            statController.getFcInterface("//stat-controller"));
    // Part-to-part wiring: LC needs Comp; BC needs Comp, SC, LC and CC; CC needs Comp and LC; IC
    // needs Comp, BC and StatC. MC, NC, SC and StatC get no bindings of their own, and IC is not
    // bound to LC.
    Fractal.getBindingController(lifeCycleController)
        .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(bindingController)
        .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(bindingController)
        .bindFc(
            "//super-controller",
            superController
                .getFcInterface("//super-controller"));
    Fractal.getBindingController(bindingController)
        .bindFc(
            "//lifecycle-controller",
            lifeCycleController
                .getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(bindingController)
        .bindFc(
            "//content-controller",
            contentController
                .getFcInterface("//content-controller"));
    Fractal.getBindingController(contentController)
        .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(contentController)
        .bindFc(
            "//lifecycle-controller",
            lifeCycleController
                .getFcInterface("//lifecycle-controller"));
    Fractal.getBindingController(interceptorController)
        .bindFc("//component", componentImpl.getFcInterface("//component"));
    Fractal.getBindingController(interceptorController)
        .bindFc(
            "//binding-controller",
            bindingController
                .getFcInterface("//binding-controller"));
    // This is the last binding; StatC was created after IC, which does not matter here because
    // every binding is made only after all parts exist.
    Fractal.getBindingController(interceptorController)
        .bindFc(
            "//stat-controller",
            statController.getFcInterface("//stat-controller"));
  }
  
  /**
   * Returns the built composite. InstantiationException and unchecked exceptions pass unchanged,
   * and any other exception becomes a ChainedInstantiationException whose message is the
   * exception's class name, a colon and its original message.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try {
      newFcInstance0();
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      // Example: a NoSuchInterfaceException with message m, raised for a missing stat-controller
      // interface, yields the message "org.objectweb.fractal.api.NoSuchInterfaceException: m".
      throw new ChainedInstantiationException(e, null, e.getClass().getName()
          + ": " + e.getMessage());
    }
    // Reached only once newFcInstance0 has finished, so the returned composite has all its parts
    // added and bound.
    return composite;
  }

  /**
   * Nine entries, each with its client, optional and collection flags all false, so every
   * interface is a mandatory single server interface; their order differs from the binding order
   * in newFcInstance0.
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
        new BasicInterfaceType("//super-controller",
            "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
            false, false, false),
        new BasicInterfaceType("//content-controller",
            "org.objectweb.fractal.api.control.ContentController", false,
            false, false),
        new BasicInterfaceType(
            "///membrane-controller",
            "org.objectweb.fractal.koch.control.membrane.MembraneController",
            false, false, false),
        new BasicInterfaceType(
            "///interceptor-controller",
            "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
            false, false, false),
        new BasicInterfaceType("//stat-controller",
            "org.objectweb.fractal.julia.conform.controllers.StatController",
            false, false, false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // The type constructor declares InstantiationException, which this method cannot throw, so
      // it is rethrown wrapped in the runtime's unchecked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
