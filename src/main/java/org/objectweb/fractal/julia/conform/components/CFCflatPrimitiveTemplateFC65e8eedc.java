/*
 * Builds components whose content is a new C inside a membrane made by flatPrimitiveTemplate, with
 * single and collection server and client interfaces of type I. newFcInstance() creates the
 * content with newFcContent and passes it to newFcInstance(Object). That method starts the
 * membrane and collects its controllers. It then wraps every control and functional interface in a
 * proxy owned by one component proxy, records them all in an InitializationContext, and
 * initializes the controllers as its last step. The functional part of ic.type, the
 * "/controllerDesc" entry and ic.content repeat what getFcInstanceType, getFcControllerDesc and
 * getFcContentDesc report, so each pair must be changed together.
 */
package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.flatPrimitiveTemplate;
import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

public class CFCflatPrimitiveTemplateFC65e8eedc extends MembraneInitializer
    implements Factory
{

  /**
   * Lists only the functional interfaces. The three BasicInterfaceType flags are client, optional
   * and collection, so "server" is a mandatory single server and "clients" is a mandatory client
   * collection. A failure in the type constructor is rethrown unchecked, because this method
   * declares no checked exception.
   */
  public Type getFcInstanceType()
  {
    try
    {
      return new BasicComponentType(
          new InterfaceType[]{
              new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
              new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
              new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
              new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)});
    } catch(org.objectweb.fractal.api.factory.InstantiationException ie)
    {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * Must stay equal to the "/controllerDesc" entry that newFcInstance(Object) stores.
   */
  public Object getFcControllerDesc()
  {
    return "flatPrimitiveTemplate";
  }

  /**
   * The same pair is assigned to ic.content in newFcInstance(Object).
   */
  public Object getFcContentDesc()
  {
    return new Object[]{"flatPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
  }

  /**
   * Any Throwable from building C, errors included, is wrapped in the checked instantiation
   * exception, with a null component and an empty message.
   */
  public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try
    {
      Object content = new C();
      return content;
    } catch(Throwable t)
    {
      throw new ChainedInstantiationException(t, null, "");
    }
  }

  /**
   * Each call builds fresh content, so instances made this way never share a C object.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * The content argument is not checked: whatever is passed becomes the "/content" entry and the
   * delegate of both server interfaces.
   */
  public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException
  {
    org.objectweb.fractal.api.factory.Factory membraneFactory = new flatPrimitiveTemplate();
    Component membrane = instantiateAndStartMembrane(membraneFactory);
    InitializationContext ic = new InitializationContext();
    ic.controllers = new ArrayList<>();
    ic.interfaces = new HashMap<>();
    ic.internalInterfaces = new HashMap<>();
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "flatPrimitiveTemplate");
    ic.content = new Object[]{"flatPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
    Map ctrls = new HashMap<>();
    // Fills ctrls from the membrane; the same map is handed to initializeControllers at the end,
    // so it must be filled before that call.
    retrieveAllControllers(membrane, ic, ctrls);
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    Component compctrl = (Component)compctrlitf;
    Object intercept = null;
    intercept = compctrl;
    ComponentFcItf itf;
    // Wraps the membrane's component controller. The resulting proxy owns every interface created
    // below and is the value this method returns.
    itf = new ComponentFcItf(compctrl, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
    Component proxyForCompCtrl;
    proxyForCompCtrl = itf;
    ic.interfaces.put("component", itf);
    Object delegate = null;
    // Membrane lookups carry extra leading slashes compared with the keys stored in ic:
    // "///membrane-controller" is stored as "/membrane-controller" and "//factory" as "factory".
    intercept = getFcInterface(membrane, "///membrane-controller");
    MembraneControllerFcItf itf1;
    itf1 = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
    ic.interfaces.put("/membrane-controller", itf1);
    intercept = getFcInterface(membrane, "//factory");
    TemplateFcItf itf2;
    itf2 = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept);
    ic.interfaces.put("factory", itf2);
    TemplateFcItf itf3;
    // The internal twin of factory reuses the same intercept, sets the client flag to true and
    // passes true as the fourth argument. It is stored in internalInterfaces, not in interfaces.
    itf3 = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, intercept);
    ic.internalInterfaces.put("factory", itf3);
    intercept = getFcInterface(membrane, "///template");
    TemplateFcItf itf4;
    itf4 = new TemplateFcItf(proxyForCompCtrl, "/template", new BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept);
    ic.interfaces.put("/template", itf4);
    intercept = getFcInterface(membrane, "//binding-controller");
    BindingControllerFcItf itf5;
    itf5 = new BindingControllerFcItf(proxyForCompCtrl, "binding-controller", new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept);
    ic.interfaces.put("binding-controller", itf5);
    intercept = getFcInterface(membrane, "//name-controller");
    NameControllerFcItf itf6;
    itf6 = new NameControllerFcItf(proxyForCompCtrl, "name-controller", new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept);
    ic.interfaces.put("name-controller", itf6);
    // Adds the four control interfaces to the functional ones from getFcInstanceType.
    // "/membrane-controller" and "/template" are registered above but are not part of this type.
    ic.type = new BasicComponentType(
        new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
            new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
            new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
            new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
            new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false),
            new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true),
            new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false),
            new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true)});
    // Server interfaces delegate to the content object itself, so calls on "server" and "servers"
    // reach the C instance.
    intercept = content;
    delegate = intercept;
    IFcItf itf7;
    itf7 = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
    ic.interfaces.put("server", itf7);
    IFcItf itf8;
    // As with factory, the internal view of a server is typed as a client (first flag true); the
    // client interfaces below do the reverse.
    itf8 = new IFcItf(proxyForCompCtrl, "server", new BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
    ic.internalInterfaces.put("server", itf8);
    intercept = content;
    delegate = intercept;
    IFcItf itf9;
    itf9 = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", false, false, true), false, delegate);
    ic.interfaces.put("/collection/servers", itf9);
    // The collection proxy is stored under both "/collection/servers" and
    // "/juliak/collection/servers", and both keys point to the same object. Its type keeps the
    // plain name "servers".
    ic.interfaces.put("/juliak/collection/servers", itf9);
    IFcItf itf10;
    itf10 = new IFcItf(proxyForCompCtrl, "/collection/servers", new BasicInterfaceType("servers", "org.objectweb.fractal.julia.conform.components.I", true, false, true), true, delegate);
    ic.internalInterfaces.put("/collection/servers", itf10);
    ic.internalInterfaces.put("/juliak/collection/servers", itf10);
    // Client interfaces start with a null delegate, unlike the servers, which point at content.
    intercept = null;
    delegate = intercept;
    IFcItf itf11;
    itf11 = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
    ic.interfaces.put("client", itf11);
    IFcItf itf12;
    itf12 = new IFcItf(proxyForCompCtrl, "client", new BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
    ic.internalInterfaces.put("client", itf12);
    intercept = null;
    delegate = intercept;
    IFcItf itf13;
    // The external clients collection is typed as a client with the collection flag set, and its
    // internal twin below flips only the client flag.
    itf13 = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", true, false, true), false, delegate);
    ic.interfaces.put("/collection/clients", itf13);
    ic.interfaces.put("/juliak/collection/clients", itf13);
    IFcItf itf14;
    itf14 = new IFcItf(proxyForCompCtrl, "/collection/clients", new BasicInterfaceType("clients", "org.objectweb.fractal.julia.conform.components.I", false, false, true), true, delegate);
    ic.internalInterfaces.put("/collection/clients", itf14);
    ic.internalInterfaces.put("/juliak/collection/clients", itf14);
    // Runs only after ic holds every interface, the type and the content description, so the
    // controllers are initialized against the complete set.
    initializeControllers(ic, ctrls);
    return proxyForCompCtrl;
  }
}
