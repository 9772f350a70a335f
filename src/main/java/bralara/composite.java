/*
 * Assembles a membrane composite. newFcInstance0 creates seven membrane parts from their
 * factories, names each one and adds them to the composite. It then binds the composite's
 * interfaces to the parts that serve them and wires the parts that depend on one another. The
 * fields hold only the parts of the most recent build, and every call overwrites them.
 * newFcInstance runs this sequence and turns its failures into InstantiationException or
 * RuntimeException, while getFcInstanceType lists the seven server interfaces the composite
 * declares.
 */
package bralara;

/**
 * Only newFcInstance and getFcInstanceType are usable; the two description methods throw
 * UnsupportedOperationException.
 */
public class composite implements org.objectweb.fractal.api.factory.Factory {
  /**
   * Set by each newFcInstance0 call and returned by newFcInstance; a later call replaces it with a
   * new composite.
   */
  private org.objectweb.fractal.api.Component membraneComposite;

  /**
   * Each part field refers to a subcomponent of membraneComposite from the latest build.
   */
  private org.objectweb.fractal.api.Component membraneController;
  private org.objectweb.fractal.api.Component componentPart;
  private org.objectweb.fractal.api.Component nameControllerPart;
  private org.objectweb.fractal.api.Component lifeCycleControllerPart;
  private org.objectweb.fractal.api.Component bindingControllerPart;
  private org.objectweb.fractal.api.Component superControllerPart;
  private org.objectweb.fractal.api.Component contentControllerPart;

  public Object getFcContentDesc () {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc () {
    throw new UnsupportedOperationException();
  }

  /**
   * Order matters: every part is created and named, then added to the composite, and only then
   * bound. This way each bind call works with parts that are already subcomponents of
   * membraneComposite.
   */
  private void newFcInstance0 () throws Exception {
    membraneComposite = new bralara.MembraneCompositeFactory().newFcInstance();
    // Each name is set through the component's own name controller right after creation. "MC",
    // "Comp", "NC", "LC", "BC", "SC" and "CC" label the seven parts.
    org.objectweb.fractal.util.Fractal.getNameController(membraneComposite).setFcName("org.objectweb.fractal.koch.membrane.Composite");
    membraneController = new bralara.MembraneControllerImplFCmPrimitiveFCeeaaae46().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(membraneController).setFcName("MC");
    componentPart = new bralara.ComponentImplFCmPrimitiveFCf91d501().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(componentPart).setFcName("Comp");
    nameControllerPart = new bralara.NameControllerImplFCmPrimitiveFC1d690b1d().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(nameControllerPart).setFcName("NC");
    lifeCycleControllerPart = new bralara.CompositeLifeCycleControllerImplFCmPrimitiveFC16a020bd().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(lifeCycleControllerPart).setFcName("LC");
    bindingControllerPart = new bralara.CompositeBindingControllerImplFCmPrimitiveFCcedab1ca().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(bindingControllerPart).setFcName("BC");
    superControllerPart = new bralara.SuperControllerImplFCmPrimitiveFCc4cb9bc1().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(superControllerPart).setFcName("SC");
    contentControllerPart = new bralara.ContentControllerImplFCmPrimitiveFCc82f72f0().newFcInstance();
    org.objectweb.fractal.util.Fractal.getNameController(contentControllerPart).setFcName("CC");

    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(membraneController);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(componentPart);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(nameControllerPart);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(lifeCycleControllerPart);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(bindingControllerPart);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(superControllerPart);
    org.objectweb.fractal.util.Fractal.getContentController(membraneComposite).addFcSubComponent(contentControllerPart);

    // Each of the seven interfaces declared in getFcInstanceType is bound, under the same name, to
    // the matching interface of one part. "///membrane-controller" goes to MC, and each "//"
    // controller goes to the part of that kind.
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("///membrane-controller",membraneController.getFcInterface("///membrane-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//component",componentPart.getFcInterface("//component"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//name-controller",nameControllerPart.getFcInterface("//name-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//lifecycle-controller",lifeCycleControllerPart.getFcInterface("//lifecycle-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//binding-controller",bindingControllerPart.getFcInterface("//binding-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//super-controller",superControllerPart.getFcInterface("//super-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(membraneComposite).bindFc("//content-controller",contentControllerPart.getFcInterface("//content-controller"));

    // Internal wiring between parts: LC needs Comp; BC needs Comp, SC, LC and CC; CC needs Comp
    // and LC. NC, SC and MC receive no bindings here.
    org.objectweb.fractal.util.Fractal.getBindingController(lifeCycleControllerPart).bindFc("//component",componentPart.getFcInterface("//component"));

    org.objectweb.fractal.util.Fractal.getBindingController(bindingControllerPart).bindFc("//component",componentPart.getFcInterface("//component"));
    org.objectweb.fractal.util.Fractal.getBindingController(bindingControllerPart).bindFc("//super-controller",superControllerPart.getFcInterface("//super-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(bindingControllerPart).bindFc("//lifecycle-controller",lifeCycleControllerPart.getFcInterface("//lifecycle-controller"));
    org.objectweb.fractal.util.Fractal.getBindingController(bindingControllerPart).bindFc("//content-controller",contentControllerPart.getFcInterface("//content-controller"));

    org.objectweb.fractal.util.Fractal.getBindingController(contentControllerPart).bindFc("//component",componentPart.getFcInterface("//component"));
    org.objectweb.fractal.util.Fractal.getBindingController(contentControllerPart).bindFc("//lifecycle-controller",lifeCycleControllerPart.getFcInterface("//lifecycle-controller"));

  }

  public org.objectweb.fractal.api.Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // InstantiationException and unchecked exceptions are rethrown unchanged; only the remaining
    // checked exceptions are wrapped below.
    try {
      newFcInstance0();
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) { throw e; }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) {
      // Other checked exceptions, such as a NoSuchInterfaceException from getFcInterface or an
      // IllegalBindingException from bindFc, are wrapped with a message made of the class name, a
      // colon and the original message. For example, a NoSuchInterfaceException with message m
      // becomes "org.objectweb.fractal.api.NoSuchInterfaceException: m".
      throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(e, null, e.getClass().getName() + ": " + e.getMessage());
    }

    // If newFcInstance0 fails part-way, this line is not reached, yet the fields assigned before
    // the failure keep their new values.
    return membraneComposite;
  }

  /**
   * The seven entries are all server interfaces, none optional or a collection, and their names
   * match the seven bindFc calls made on the composite in newFcInstance0.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType() {
    try {
      return
        new org.objectweb.fractal.julia.type.BasicComponentType(
          new org.objectweb.fractal.api.type.InterfaceType[]{
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//lifecycle-controller",
              "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//binding-controller",
              "org.objectweb.fractal.api.control.BindingController",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//component",
              "org.objectweb.fractal.api.Component",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//name-controller",
              "org.objectweb.fractal.api.control.NameController",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//super-controller",
              "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//content-controller",
              "org.objectweb.fractal.api.control.ContentController",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "///membrane-controller",
              "org.objectweb.fractal.koch.control.membrane.MembraneController",
              false,
              false,
              false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      // The checked InstantiationException from BasicComponentType is rethrown unchecked, because
      // this method declares none.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
