/*
 * Builds instances of a composite component that declares no functional interfaces, only the
 * controller interfaces its membrane supplies. For each instance it starts a membrane, collects
 * its controllers and wraps each controller interface in a wrapper owned by the component wrapper.
 * It records these in an InitializationContext together with the content and controller
 * descriptor, then calls initializeControllers. ic.internalInterfaces is created but stays empty,
 * since no functional interface exists to give an internal view.
 */
package bralara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

@SuppressWarnings("ucd")
public class CompositeFactory3 extends MembraneInitializer implements Factory {

  public Type getFcInstanceType () {
    // The empty array yields a type with no interfaces, so ic.type below lists only controller
    // interfaces. The checked InstantiationException is rethrown as the runtime's unchecked
    // exception.
    try {
      return new BasicComponentType(new InterfaceType[]{});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException ie) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie); }
  }

  /**
   * The same value is stored under "/controllerDesc" in newFcInstance(Object).
   */
  public Object getFcControllerDesc () {
    return "composite";
  }
	
  public Object getFcContentDesc () {
    return null;
  }
	
  /**
   * Returns null, so newFcInstance() stores null under "/content" and in ic.content.
   */
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException { return null; }

  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * The component wrapper is created first because every other wrapper takes it as owner.
   * initializeControllers must stay the final step before returning that wrapper instead of the
   * membrane.
   */
  public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);
    InitializationContext ic = new InitializationContext();
    ic.controllers = new ArrayList<Component>();
    ic.interfaces  = new HashMap<String, Object>();
    // The internal map is required by the context even though nothing is ever put in it here.
    ic.internalInterfaces = new HashMap<String, Object>();
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
    Map<String, Object> ctrls = new HashMap<String, Object>();
    // This is called with ic already holding the content and descriptor. Its ctrls map is later
    // passed as is to initializeControllers.
    retrieveAllControllers(membrane, ic, ctrls);
    
    // Controllers are fetched by their external name with a "//" prefix. The cast needs the
    // "//component" object to implement both Interface and Component.
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    Component compctrl = (Component)compctrlitf;
    Object intercept = null;
    // Owner and target of this first wrapper are both the membrane's component controller.
    intercept = compctrl;
    ComponentFcItf componentItf = 
      new ComponentFcItf(
        compctrl, 
        "component", 
        new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
        false, 
        intercept
      );
    // This is the owner of all later wrappers and the reference returned to the caller.
    Component proxyForCompCtrl = componentItf;
    ic.interfaces.put("component", componentItf);
    // intercept is reset to each membrane controller in turn before its wrapper is built. The
    // fourth argument false marks each wrapper as external.
    intercept = getFcInterface(membrane, "//lifecycle-controller");
    LifeCycleCoordinatorFcItf lifecycleItf = 
      new LifeCycleCoordinatorFcItf(
        proxyForCompCtrl, 
        "lifecycle-controller", 
        new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("lifecycle-controller", lifecycleItf);
    intercept = getFcInterface(membrane, "//binding-controller");
    BindingControllerFcItf bindingItf = 
      new BindingControllerFcItf(
        proxyForCompCtrl, 
        "binding-controller", 
        new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("binding-controller", bindingItf);
    intercept = getFcInterface(membrane, "//name-controller");
    NameControllerFcItf nameItf = 
      new NameControllerFcItf(
        proxyForCompCtrl, 
        "name-controller", 
        new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("name-controller", nameItf);
    intercept = getFcInterface(membrane, "//super-controller");
    SuperControllerNotifierFcItf superItf = 
      new SuperControllerNotifierFcItf(
        proxyForCompCtrl, 
        "super-controller", 
        new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("super-controller", superItf);
    intercept = getFcInterface(membrane, "//content-controller");
    ContentControllerFcItf contentItf = 
      new ContentControllerFcItf(
        proxyForCompCtrl, 
        "content-controller", 
        new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("content-controller", contentItf);
    // The name "/membrane-controller" already begins with a slash, so the lookup has three. It is
    // kept out of ic.type below.
    intercept = getFcInterface(membrane, "///membrane-controller");
    MembraneControllerFcItf membraneItf = 
      new MembraneControllerFcItf(
        proxyForCompCtrl, 
        "/membrane-controller", 
        new BasicInterfaceType("/membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), 
        false, 
        intercept
      );
    ic.interfaces.put("/membrane-controller", membraneItf);
    // Only the six controller interfaces are declared. A functional interface added to
    // getFcInstanceType also needs an entry here and wrappers in ic.interfaces and
    // ic.internalInterfaces.
    ic.type = new BasicComponentType(new InterfaceType[]{
      new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
      new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController", false, false, false), 
      new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController", false, false, false), 
      new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
      new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController", false, false, false)});
    // This runs after every wrapper and ic.type are in place, so the controllers see the finished
    // context.
    initializeControllers(ic, ctrls);
    return proxyForCompCtrl;
  }
}
