/*
 * Builds instances of a composite component whose type has four functional interfaces of signature
 * I: a server, a server collection, an optional client and an optional client collection.
 * newFcInstance creates and starts a membrane, then wraps each of its control interfaces in a
 * proxy whose owner is the proxy around the membrane's component interface. It registers each
 * proxy by name in an InitializationContext. Each functional interface gets an external proxy and
 * an internal proxy with the opposite role. The server proxies forward to the content object,
 * while the client proxies have no target. After the type and the maps are complete, the
 * controllers are initialized and the component proxy is returned.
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
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * composite component type:
 * <p><code>(I client; I clients[]; I server; I servers[])</code></p>
 */
public class OverloadedComposite extends MembraneInitializer implements Factory {
  
  /**
   * Flags are (name, signature, isClient, isOptional, isCollection). The two server interfaces are
   * mandatory, while client and clients are optional, so the component can be used with them left
   * unbound.
   */
  public Type getFcInstanceType () {
    try {
      return new BasicComponentType(
        new InterfaceType[] {
          
        new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
        new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
        new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false),
        new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true),
        }
      );
    } catch (InstantiationException ie) {
      // The checked InstantiationException from BasicComponentType cannot pass through this
      // method's signature, so it is wrapped in the runtime's unchecked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * Must match the "/controllerDesc" entry written in newFcInstance.
   */
  public Object getFcControllerDesc () {
    return "composite";
  }

  public Object getFcContentDesc () {
    return null;
  }

  /**
   * Returns null. Through newFcInstance() the server proxies below therefore get a null target,
   * and only a caller of newFcInstance(Object) can supply a real one.
   */
  public Object newFcContent () throws InstantiationException {
    return null;
  }

  /**
   * This is newFcInstance(null) in practice, since newFcContent always returns null.
   */
  public Component newFcInstance () throws InstantiationException {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  public Component newFcInstance (Object content) throws InstantiationException {
  	// The membrane must exist and be started before the interface lookups below, because each
  	// control proxy forwards to one of its interfaces.
  	org.objectweb.fractal.api.factory.Factory membraneFactory = new composite();
    Component membrane = instantiateAndStartMembrane(membraneFactory);
    // Each call builds its own context and maps, so components from this factory keep separate
    // interface tables.
    InitializationContext ic = new InitializationContext();
    ic.controllers = new ArrayList();
    ic.interfaces = new HashMap();
    ic.internalInterfaces = new HashMap();
  
    // interface and controller for content
    ic.interfaces.put("/content", content);
    // This mirrors getFcControllerDesc; keep the two strings identical.
    ic.interfaces.put("/controllerDesc", "composite");
    ic.content = content;
  
    Map ctrls = new HashMap();
    // The ctrls map is filled from the membrane and is not used again until initializeControllers
    // at the end.
    retrieveAllControllers(membrane, ic, ctrls);
  
    Object intercept;
    
    // control interface component
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    // This cast requires the membrane's component interface to implement Component as well as
    // Interface.
    Component compctrl = (Component)compctrlitf;
    // The component proxy is the only one whose owner and target are both the raw membrane
    // controller.
    intercept = compctrl;
    ComponentFcItf componentItf = 
      new ComponentFcItf(compctrl, 
                         "component", 
                         new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), 
                         false, 
                         intercept);
    // Every later proxy is owned by this object, and it is what the method returns, so it must be
    // created before any other proxy.
    Component proxyForCompCtrl = componentItf;
    ic.interfaces.put("component", componentItf);
  
    Object delegate;
  	delegate = null;
    
    // control interface lifecycle-controller
    intercept = delegate;
    // The membrane interface name is the exposed name prefixed with "//". For example,
    // "lifecycle-controller" becomes "//lifecycle-controller".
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
    // With the "//" prefix, the slash name "/membrane-controller" becomes
    // "///membrane-controller".
    Object membraneCtrlitf = getFcInterface(membrane, "///membrane-controller");
    intercept = membraneCtrlitf;
    MembraneControllerFcItf membraneItf = 
      new MembraneControllerFcItf(proxyForCompCtrl, 
                                  "/membrane-controller", 
                                  new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), 
                                  false, 
                                  intercept);
    // This is stored in the map only, with no entry in the types array, so the component type
    // lists six control interfaces.
    ic.interfaces.put("/membrane-controller", membraneItf);
    
    // The ten slots hold six control types and four functional types. The size must change with
    // the number of interfaces, or a slot stays null or the index overflows.
    InterfaceType[] types= new InterfaceType[10];
    types[0] = new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false);
    types[1] = new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false);
    types[2] = new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false);
    types[3] = new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false);
    types[4] = new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false);
    types[5] = new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false);
        
    // These four functional types repeat getFcInstanceType exactly, and the two lists must stay in
    // agreement.
    types[6] = new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false);
        
    types[7] = new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true);
        
    types[8] = new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false);
        
    types[9] = new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true);
        
    ic.type = new BasicComponentType(types);
  
  // functional interface server
  delegate = intercept;
  // Server proxies forward to the content object. For example, calling newFcInstance(x) makes x
  // the target of both server and servers, while newFcInstance() makes it null.
  intercept = content;
  delegate = intercept;
  IFcItf serverItf;
  // The external server proxy is not marked internal, and its type has the server role.
  serverItf = new IFcItf(proxyForCompCtrl, 
                              "server", 
                              new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), 
                              false, 
                              delegate);
    ic.interfaces.put("server", serverItf);
  IFcItf internalServerItf;
  // The internal twin flips the role to client (isClient true) and sets the internal flag, while
  // sharing the same content delegate.
  internalServerItf = new IFcItf(proxyForCompCtrl, 
                                      "server", 
                                      new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("server", internalServerItf);
  
  // functional interface servers
  delegate = intercept;
  // The collection is wired to the same content object as the single server.
  intercept = content;
  delegate = intercept;
  IFcItf serversItf;
  // A collection proxy is named "/collection/servers", while its type keeps the bare name
  // "servers".
  serversItf = new IFcItf(proxyForCompCtrl, 
                              "/collection/servers", 
                              new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), 
                              false, 
                              delegate);
    ic.interfaces.put("/collection/servers", serversItf);
    // A second key for the same object, so both key forms resolve to one proxy.
    ic.interfaces.put("/juliak/collection/servers", serversItf);
  IFcItf internalServersItf;
  // The internal collection also flips the role to client and keeps the collection flag set.
  internalServersItf = new IFcItf(proxyForCompCtrl, 
                                      "/collection/servers", 
                                      new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("/collection/servers", internalServersItf);
    // Both keys point to the single internal collection proxy, as on the external side.
    ic.internalInterfaces.put("/juliak/collection/servers", internalServersItf);
  
  // functional interface client
  delegate = intercept;
  // Client proxies get no target, so intercept and then delegate are null for both client and
  // clients.
  intercept = null;
  delegate = intercept;
  IFcItf clientItf;
  // The external client proxy keeps isOptional true, which matches the component type.
  clientItf = new IFcItf(proxyForCompCtrl, 
                              "client", 
                              new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, true, false), 
                              false, 
                              delegate);
    ic.interfaces.put("client", clientItf);
  IFcItf internalClientItf;
  // The internal client proxy flips the role to server but stays optional and uses the same null
  // delegate.
  internalClientItf = new IFcItf(proxyForCompCtrl, 
                                      "client", 
                                      new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, true, false), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("client", internalClientItf);
  
  // functional interface clients
  delegate = intercept;
  intercept = null;
  delegate = intercept;
  IFcItf clientsItf;
  // The client collection is named "/collection/clients", with a type that is a client, optional
  // and a collection.
  clientsItf = new IFcItf(proxyForCompCtrl, 
                              "/collection/clients", 
                              new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, true, true), 
                              false, 
                              delegate);
    ic.interfaces.put("/collection/clients", clientsItf);
    // The same external collection proxy is stored under two keys.
    ic.interfaces.put("/juliak/collection/clients", clientsItf);
  IFcItf internalClientsItf;
  // The internal counterpart of the collection has isClient false, isOptional true and
  // isCollection true.
  internalClientsItf = new IFcItf(proxyForCompCtrl, 
                                      "/collection/clients", 
                                      new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, true, true), 
                                      true, 
                                      delegate);
    ic.internalInterfaces.put("/collection/clients", internalClientsItf);
    // Both keys map to the single internal client collection proxy.
    ic.internalInterfaces.put("/juliak/collection/clients", internalClientsItf);
  
    // This is called only once ic.type, ic.interfaces and ic.internalInterfaces are complete,
    // together with the controllers collected at the start.
    initializeControllers(ic, ctrls);
    // The component proxy, not the membrane, is handed back as the new component.
    return proxyForCompCtrl;
  }
}
