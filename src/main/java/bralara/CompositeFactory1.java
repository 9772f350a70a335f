/*
 * Builds instances of a composite component whose declared type has a mandatory "server" and an
 * optional "client" interface, both with the same signature. newFcInstance(Object) creates and
 * starts a membrane and collects its controllers. It wraps each membrane controller interface in a
 * generated wrapper owned by the component wrapper. It then fills one InitializationContext with
 * those wrappers, the internal views, the full type and the content, and hands it to
 * initializeControllers last. The no-argument path passes null content, because newFcContent
 * returns null.
 */
package bralara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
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
public class CompositeFactory1 extends MembraneInitializer implements Factory {

  public Type getFcInstanceType () {
    // The BasicComponentType constructor declares a checked InstantiationException that this
    // method cannot throw, so it is rethrown wrapped in the runtime's unchecked exception.
    try {
      // Arguments after the signature are isClient, isOptional and isCollection, so "server" is a
      // single mandatory server and "client" a single optional client. Both entries must match the
      // last two entries of ic.type in newFcInstance(Object).
      return new BasicComponentType(new InterfaceType[]{
          new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
          new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException ie) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie); }
  }

  /**
   * The same string is stored under "/controllerDesc" in newFcInstance(Object); change both
   * together.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }
	
  public Object getFcContentDesc () {
    return null;
  }
	
  /**
   * Because this returns null, newFcInstance() builds the component with null content, and the
   * "server" wrappers get a null delegate.
   */
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException { return null; }

  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * Order matters here: the component wrapper is built before all others because each later
   * wrapper takes it as owner, and initializeControllers runs only after every interface and
   * ic.type are set. The caller gets that wrapper back, not the membrane.
   */
  public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);
    InitializationContext ic = new InitializationContext();
    ic.controllers = new ArrayList<Component>();
    ic.interfaces  = new HashMap<String, Object>();
    ic.internalInterfaces = new HashMap<String, Object>();
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
    Map<String, Object> ctrls = new HashMap<String, Object>();
    // This runs with ic already holding the content and descriptor. The same ctrls map is passed
    // unchanged to initializeControllers at the end.
    retrieveAllControllers(membrane, ic, ctrls);
    
    // Membrane controllers are looked up by their external name with a "//" prefix, for example
    // "//lifecycle-controller" for "lifecycle-controller". The cast requires the "//component"
    // object to be both an Interface and a Component.
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    Component compctrl = (Component)compctrlitf;
    Object intercept = null;
    intercept = compctrl;
    ComponentFcItf componentItf = 
      new ComponentFcItf(
        compctrl, 
        "component", 
        new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
        false, 
        intercept
      );
    // Every later wrapper uses this as its owner, and it is the value returned, so it stands for
    // the component.
    Component proxyForCompCtrl = componentItf;
    ic.interfaces.put("component", componentItf);
    Object delegate = null;
    // intercept is reassigned before each wrapper to that wrapper's membrane controller, and false
    // as the fourth argument marks each one as an external interface.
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
    // This uses three slashes because the external name "/membrane-controller" already has one. It
    // is put in ic.interfaces but left out of ic.type below.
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
    // The declared type holds the six controller interfaces plus the two from getFcInstanceType. A
    // new interface needs an entry here as well as a wrapper in ic.interfaces.
    ic.type = new BasicComponentType(new InterfaceType[]{
      new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
      new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController", false, false, false), 
      new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController", false, false, false), 
      new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
      new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false)});
    intercept = content;
    delegate = intercept;
    IFcItf serverItf =
      new IFcItf(
        proxyForCompCtrl,
        "server", 
        new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
        false,
        delegate
      );
    ic.interfaces.put("server", serverItf);
    // The internal view keeps the name but flips isClient and passes true as the internal flag:
    // the external (false,false,false) becomes (true,false,false) here, and it goes into
    // ic.internalInterfaces.
    IFcItf serverInternalItf =
      new IFcItf(
        proxyForCompCtrl,
        "server", 
        new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true,  false, false), 
        true,
        delegate
      );
    ic.internalInterfaces.put("server", serverInternalItf);
    // Both "client" wrappers start with a null delegate, since nothing in this method binds them.
    intercept = null;
    delegate = intercept;
    IFcItf clientItf =
      new IFcItf(
        proxyForCompCtrl,
        "client", 
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true,  true, false), 
        false, 
        delegate
      );
    ic.interfaces.put("client", clientItf);
    // The internal "client" flips isClient but keeps isOptional, so the external (true,true,false)
    // becomes (false,true,false).
    IFcItf clientInternalItf =
      new IFcItf(
        proxyForCompCtrl,
        "client", 
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, true, false), 
        true,
        delegate
      );
    ic.internalInterfaces.put("client", clientInternalItf);
    // This runs last, so the controllers see every wrapper, both internal views and ic.type.
    initializeControllers(ic, ctrls);
    return proxyForCompCtrl;
  }
}
