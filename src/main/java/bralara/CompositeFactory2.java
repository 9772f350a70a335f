/*
 * Builds instances of a composite component whose declared type has a mandatory "server" and a
 * mandatory "client" interface, both with the same signature. For each instance it starts a
 * membrane and wraps each membrane controller interface in a wrapper owned by the component
 * wrapper. It also builds an external and an internal wrapper for each functional interface.
 * Everything is gathered in one InitializationContext, which initializeControllers receives only
 * once complete. The no-argument path creates the component with null content.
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
public class CompositeFactory2 extends MembraneInitializer implements Factory {

  public Type getFcInstanceType () {
    // The checked InstantiationException from the type constructor is rethrown wrapped in the
    // runtime's unchecked exception, since this method cannot declare it.
    try {
      // After the signature come isClient, isOptional and isCollection, so "client" here is a
      // single mandatory client (true,false,false). This must stay equal to the "client" entry at
      // the end of ic.type.
      return new BasicComponentType(new InterfaceType[]{
          new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
          new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException ie) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie); }
  }

  /**
   * This matches the "/controllerDesc" value put into ic in newFcInstance(Object).
   */
  public Object getFcControllerDesc () {
    return "composite";
  }
	
  public Object getFcContentDesc () {
    return null;
  }
	
  /**
   * This null becomes the content on the no-argument path and the delegate of both "server"
   * wrappers.
   */
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException { return null; }

  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * The component wrapper must exist before the other wrappers, which take it as owner.
   * initializeControllers must come after all of ic is filled. The result is that wrapper, not the
   * membrane.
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
    // ic already carries "/content" and "/controllerDesc" at this point. ctrls is passed on
    // untouched to initializeControllers.
    retrieveAllControllers(membrane, ic, ctrls);
    
    // Membrane lookups prefix the external name with "//". The cast assumes the returned object
    // implements both Interface and Component.
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    Component compctrl = (Component)compctrlitf;
    Object intercept = null;
    // For this wrapper alone, the owner and the intercepted target are the same membrane component
    // controller.
    intercept = compctrl;
    ComponentFcItf componentItf = 
      new ComponentFcItf(
        compctrl, 
        "component", 
        new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
        false, 
        intercept
      );
    // All later wrappers are owned by this one, and it is returned as the component's reference.
    Component proxyForCompCtrl = componentItf;
    ic.interfaces.put("component", componentItf);
    Object delegate = null;
    // intercept is reused: each step points it at the next membrane controller before building
    // that wrapper.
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
    // The external name "/membrane-controller" already starts with a slash, hence three in the
    // lookup. It is registered in ic.interfaces but not listed in ic.type.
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
    // The two functional entries here must equal getFcInstanceType. Adding an interface means
    // adding it here and putting its wrapper into ic.
    ic.type = new BasicComponentType(new InterfaceType[]{
      new BasicInterfaceType("component","org.objectweb.fractal.api.Component", false, false, false), 
      new BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
      new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController", false, false, false), 
      new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController", false, false, false), 
      new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
      new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController", false, false, false), 
      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)});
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
    // The internal "server" flips isClient to true and sets the internal flag. It is stored in
    // ic.internalInterfaces under the same name as the external one.
    IFcItf serverInternalItf =
      new IFcItf(
        proxyForCompCtrl,
        "server", 
        new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), 
        true,
        delegate
      );
    ic.internalInterfaces.put("server", serverInternalItf);
    // Both "client" wrappers start unbound, with a null delegate.
    intercept = null;
    delegate = intercept;
    IFcItf clientItf =
      new IFcItf(
        proxyForCompCtrl,
        "client", 
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), 
        false, 
        delegate
      );
    ic.interfaces.put("client", clientItf);
    // The internal view turns the external (true,false,false) into (false,false,false): only
    // isClient flips, so the client stays mandatory on both sides.
    IFcItf clientInternalItf =
      new IFcItf(
        proxyForCompCtrl,
        "client", 
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
        true,
        delegate
      );
    ic.internalInterfaces.put("client", clientInternalItf);
    // This is called last so the controllers see all wrappers and ic.type.
    initializeControllers(ic, ctrls);
    return proxyForCompCtrl;
  }
}
