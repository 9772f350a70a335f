package org.objectweb.fractal.julia.conform.components;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import bralara.flatPrimitiveTemplate;
import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.IFcItf;
import bralara.org.objectweb.fractal.julia.conform.components.JFcItf;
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

public class CFCflatPrimitiveTemplateFC7e58f01d extends MembraneInitializer
    implements Factory
{

  /**
   * The flags are client, optional and collection: serverI is optional and serverJ is mandatory,
   * and neither is a client or a collection. A type construction failure is rethrown unchecked,
   * because no checked exception is declared.
   */
  public Type getFcInstanceType()
  {
    try
    {
      return new BasicComponentType(
          new InterfaceType[]{
              new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false),
              new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false)});
    } catch(org.objectweb.fractal.api.factory.InstantiationException ie)
    {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * Must stay equal to the "/controllerDesc" entry stored in newFcInstance(Object).
   */
  public Object getFcControllerDesc()
  {
    return "flatPrimitiveTemplate";
  }

  /**
   * Repeated verbatim as ic.content in newFcInstance(Object).
   */
  public Object getFcContentDesc()
  {
    return new Object[]{"flatPrimitive", "org.objectweb.fractal.julia.conform.components.C"};
  }

  /**
   * Any Throwable from building C is wrapped in the checked instantiation exception, with a null
   * component and an empty message.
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
   * Builds fresh content on every call, so instances made this way never share a C object.
   */
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent();
    return newFcInstance(content);
  }

  /**
   * The content argument is not checked; it becomes the "/content" entry and the delegate of both
   * serverI and serverJ.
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
    // Fills ctrls from the membrane; the same map goes back into initializeControllers at the end.
    retrieveAllControllers(membrane, ic, ctrls);
    Interface compctrlitf = (Interface)getFcInterface(membrane, "//component");
    Component compctrl = (Component)compctrlitf;
    Object intercept = null;
    intercept = compctrl;
    ComponentFcItf itf;
    // The wrapped component controller becomes the owner of every interface proxy below and is
    // this method's return value.
    itf = new ComponentFcItf(compctrl, "component", new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept);
    Component proxyForCompCtrl;
    proxyForCompCtrl = itf;
    ic.interfaces.put("component", itf);
    Object delegate = null;
    // Lookups on the membrane use extra leading slashes ("///membrane-controller", "//factory"),
    // while the keys stored in ic drop them.
    intercept = getFcInterface(membrane, "///membrane-controller");
    MembraneControllerFcItf itf1;
    itf1 = new MembraneControllerFcItf(proxyForCompCtrl, "/membrane-controller", new BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept);
    ic.interfaces.put("/membrane-controller", itf1);
    intercept = getFcInterface(membrane, "//factory");
    TemplateFcItf itf2;
    itf2 = new TemplateFcItf(proxyForCompCtrl, "factory", new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept);
    ic.interfaces.put("factory", itf2);
    TemplateFcItf itf3;
    // The internal twin of factory shares the external intercept but sets the client flag and
    // passes true as the fourth argument. It is stored in internalInterfaces only.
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
    // The control interfaces come first, then the two functional ones. "/membrane-controller" and
    // "/template" are registered but are not listed in this type.
    ic.type = new BasicComponentType(
        new InterfaceType[]{new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
            new BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
            new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
            new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
            new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false),
            new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false)});
    intercept = content;
    delegate = intercept;
    IFcItf itf7;
    // Both functional proxies delegate to the same content object, so serverI and serverJ reach
    // one C instance.
    itf7 = new IFcItf(proxyForCompCtrl, "serverI", new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", false, true, false), false, delegate);
    ic.interfaces.put("serverI", itf7);
    IFcItf itf8;
    // The internal serverI keeps the optional flag but is typed as a client, the same flip applied
    // to factory.
    itf8 = new IFcItf(proxyForCompCtrl, "serverI", new BasicInterfaceType("serverI", "org.objectweb.fractal.julia.conform.components.I", true, true, false), true, delegate);
    ic.internalInterfaces.put("serverI", itf8);
    intercept = content;
    delegate = intercept;
    JFcItf itf9;
    // serverJ needs JFcItf rather than IFcItf because its signature is J; the external and
    // internal proxies again differ in the client flag and the fourth argument.
    itf9 = new JFcItf(proxyForCompCtrl, "serverJ", new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", false, false, false), false, delegate);
    ic.interfaces.put("serverJ", itf9);
    JFcItf itf10;
    itf10 = new JFcItf(proxyForCompCtrl, "serverJ", new BasicInterfaceType("serverJ", "org.objectweb.fractal.julia.conform.components.J", true, false, false), true, delegate);
    ic.internalInterfaces.put("serverJ", itf10);
    // Comes last so the controllers see every interface, the type and the content description
    // already in ic.
    initializeControllers(ic, ctrls);
    return proxyForCompCtrl;
  }
}
