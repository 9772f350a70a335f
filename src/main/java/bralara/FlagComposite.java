/*
 * Builds instances of a composite component whose external type has one client interface named
 * client and one client collection named clients, both of signature K. newFcInstance first creates
 * and starts a controller membrane, then wraps each membrane control interface in a proxy object
 * and registers it by name in an InitializationContext. The proxy around the membrane's component
 * interface is built first, because every later proxy takes it as owner. The functional client
 * interfaces get an external and an internal proxy, neither of which has a target. Once the
 * context's type and both maps are complete, initializeControllers receives it together with the
 * controllers collected from the membrane, and the component proxy is returned as the new
 * component.
 */
package bralara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.KFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * composite component type:
 * <p><code>(K client; K clients[]; )</code></p>
 */
public class FlagComposite extends MembraneInitializer implements Factory {
  
  /**
   * Builds the external type. The BasicInterfaceType arguments are (name, signature, isClient,
   * isOptional, isCollection), so client is a mandatory single client interface and clients is a
   * mandatory client collection. Control interfaces are not listed here.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
        new InterfaceType[] {
          
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", true, false, false),
        new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", true, false, true),
        }
      );
    } catch (InstantiationException ie) {
      // The BasicComponentType constructor declares the checked InstantiationException, but this
      // method declares no checked exception, so the failure is rethrown wrapped in the runtime's
      // unchecked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * Must stay equal to the "/controllerDesc" value that newFcInstance stores in the context.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }

  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Returns null because this composite has no content object, so newFcInstance() passes null on
   * and no functional interface has an implementation to forward to.
   */
  public Object newFcContent () throws InstantiationException {
    return null;
  }

  /**
   * Because newFcContent returns null, this is the same as calling newFcInstance(null).
   */
  public Component newFcInstance () throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  public Component newFcInstance (Object content) throws InstantiationException {
  	// The membrane must be created and started before any proxy is built, because every control
  	// interface below is read from it.
  	org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);
    // A new context and fresh maps are made on each call, so two instances built by this factory
    // never share interface tables.
    InitializationContext ic = new InitializationContext();
    ic.controllers = new ArrayList();
    ic.interfaces = new HashMap();
    ic.internalInterfaces = new HashMap();
  
    // interface and controller for content
    ic.interfaces.put("/content", content);
    // This is the same string that getFcControllerDesc returns; changing one without the other
    // leaves them out of step.
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
  
    Map ctrls = new HashMap();
    // The ctrls map filled here is passed unchanged to initializeControllers at the end, and this
    // method uses it nowhere else.
    retrieveAllControllers(membrane, ic, ctrls);
  
    Object intercept;
    
    // control interface component
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    // The cast requires the membrane's component interface to be both an Interface and a
    // Component; otherwise a ClassCastException ends the instantiation.
    Component compctrl = (Component)compctrlitf;
    // Only the component proxy uses the raw membrane controller as both its owner and its target.
    intercept = compctrl;
    ComponentFcItf componentItf = 
      new ComponentFcItf(compctrl, 
                         "component", 
                         new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
                         false, 
                         intercept);
    // This proxy is the identity of the new component. It is the owner of every proxy built below
    // and the value returned at the end.
    Component proxyForCompCtrl = componentItf;
    ic.interfaces.put("component", componentItf);
  
    Object delegate;
  	delegate = null;
    
    // control interface lifecycle-controller
    intercept = delegate;
    // Membrane lookups prefix the exposed name with "//": for example, "lifecycle-controller" is
    // read as "//lifecycle-controller". The proxy then forwards to that membrane interface.
    Object lifecycleCtrlitf = getFcInterface(membrane, "//lifecycle-controller");
    intercept = lifecycleCtrlitf;
    LifeCycleCoordinatorFcItf lifecycleItf = 
      new LifeCycleCoordinatorFcItf(proxyForCompCtrl, 
                                    "lifecycle-controller", 
                                    new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), 
                                    false, 
                                    intercept);
    ic.interfaces.put("lifecycle-controller", lifecycleItf);
  
    // control interface binding-controller
    intercept = delegate;
    Object bindingCtrlitf = getFcInterface(membrane, "//binding-controller");
    intercept = bindingCtrlitf;
    BindingControllerFcItf bindingItf = 
      new BindingControllerFcItf(proxyForCompCtrl, 
                                 "binding-controller", 
                                 new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), 
                                 false, 
                                 intercept);
    ic.interfaces.put("binding-controller", bindingItf);
  
    // control interface name-controller
    intercept = delegate;
    Object nameCtrlitf = getFcInterface(membrane, "//name-controller");
    intercept = nameCtrlitf;
    NameControllerFcItf nameItf = 
      new NameControllerFcItf(proxyForCompCtrl, 
                              "name-controller", 
                              new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), 
                              false, 
                              intercept);
    ic.interfaces.put("name-controller", nameItf);
  
    // control interface super-controller
    intercept = delegate;
    Object superCtrlitf = getFcInterface(membrane, "//super-controller");
    intercept = superCtrlitf;
    SuperControllerNotifierFcItf superItf = 
      new SuperControllerNotifierFcItf(proxyForCompCtrl, 
                                       "super-controller", 
                                       new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), 
                                       false, 
                                       intercept);
    ic.interfaces.put("super-controller", superItf);
  
    // control interface content-controller
    intercept = delegate;
    Object contentCtrlitf = getFcInterface(membrane, "//content-controller");
    intercept = contentCtrlitf;
    ContentControllerFcItf contentItf = 
      new ContentControllerFcItf(proxyForCompCtrl, 
                                 "content-controller", 
                                 new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), 
                                 false, 
                                 intercept);
    ic.interfaces.put("content-controller", contentItf);
  
    // control interface /membrane-controller
    intercept = delegate;
    // The same prefix rule applies to a name that already begins with a slash, so
    // "/membrane-controller" becomes "///membrane-controller".
    Object membraneCtrlitf = getFcInterface(membrane, "///membrane-controller");
    intercept = membraneCtrlitf;
    MembraneControllerFcItf membraneItf = 
      new MembraneControllerFcItf(proxyForCompCtrl, 
                                  "/membrane-controller", 
                                  new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), 
                                  false, 
                                  intercept);
    // It is registered under its slash name but left out of the types array below, so ic.type
    // describes six control interfaces, not seven.
    ic.interfaces.put("/membrane-controller", membraneItf);
    
    // The eight slots hold six control types plus the two functional ones. Adding an interface
    // means growing the array and keeping the indices consecutive.
    InterfaceType[] types= new InterfaceType[8];
    types[0] = new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false);
    types[1] = new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false);
    types[2] = new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false);
    types[3] = new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false);
    types[4] = new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false);
    types[5] = new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false);
        
    // These flags repeat those in getFcInstanceType, and the two places must stay in agreement.
    types[6] = new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", true, false, false);
        
    types[7] = new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", true, false, true);
        
    ic.type = new BasicComponentType(types);
  
  // functional interface client
  delegate = intercept;
  // Client interfaces get no target: intercept and then delegate both end up null.
  intercept = null;
  delegate = intercept;
  KFcItf clientItf;
  // This is the external side of client: the type marks it as a client, the internal flag is
  // false, and it gets the null delegate set above.
  clientItf = new KFcItf(proxyForCompCtrl, 
                              "client", 
                              new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", true, false, false), 
                              false, 
                              delegate);
    ic.interfaces.put("client", clientItf);
  KFcItf internalClientItf;
  // This is the internal side, facing subcomponents. It keeps the same name, flips the role to
  // server (isClient false), sets the internal flag to true, and shares the same null delegate.
  internalClientItf = new KFcItf(proxyForCompCtrl, 
                                      "client", 
                                      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.K", false, false, false), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("client", internalClientItf);
  
  // functional interface clients
  delegate = intercept;
  intercept = null;
  delegate = intercept;
  KFcItf clientsItf;
  // A collection proxy's name is "/collection/" plus the type name, so this one is
  // "/collection/clients" while its type keeps the plain name "clients".
  clientsItf = new KFcItf(proxyForCompCtrl, 
                              "/collection/clients", 
                              new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", true, false, true), 
                              false, 
                              delegate);
    ic.interfaces.put("/collection/clients", clientsItf);
    // This adds a second key for the very same object, so a lookup under either key reaches one
    // proxy.
    ic.interfaces.put("/juliak/collection/clients", clientsItf);
  KFcItf internalClientsItf;
  internalClientsItf = new KFcItf(proxyForCompCtrl, 
                                      "/collection/clients", 
                                      new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.K", false, false, true), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("/collection/clients", internalClientsItf);
    // As on the external side, both keys map to the single internal collection proxy.
    ic.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);
  
    // This runs only after ic.type and both interface maps are filled in, and it receives the
    // controllers gathered by retrieveAllControllers.
    initializeControllers(ic, ctrls);
    // The caller receives the component-interface proxy, not the membrane itself.
    return proxyForCompCtrl;
  }
}
