/*
 * Builds a primitive component whose content is a new C and which has one attribute-controller,
 * one server and one client interface of type I. newFcInstance creates the content first, then
 * builds a control membrane from a new bralara.flatParametricPrimitiveTemplate factory and fills
 * an InitializationContext. The membrane's component, membrane-controller, factory, template,
 * binding-controller and name-controller interfaces are each wrapped in a proxy owned by the
 * component proxy. The functional interfaces are wrapped with the content as their target.
 * initializeControllers runs last, and the component-interface proxy is what callers receive.
 */
package org.objectweb.fractal.julia.conform.components;

public class CFCflatParametricPrimitiveTemplateFCc80c561b 
extends
org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer
implements
org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * Returns the functional type only, with no control interfaces. In each BasicInterfaceType the
   * three flags are isClient, isOptional and isCollection, so only "client" is a client interface,
   * and none is optional or a collection.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType (){
    try {

      return 
      new org.objectweb.fractal.julia.type.BasicComponentType(
        new org.objectweb.fractal.api.type.InterfaceType[]{
          new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false)
          ,new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
          ,new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
        }
      );

    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // The BasicComponentType constructor declares InstantiationException and this method has no
      // throws clause, so the exception is rethrown inside the bralara RuntimeException, which
      // must therefore be unchecked.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }
  public Object getFcControllerDesc (){
    // This is the same string that newFcInstance stores under "/controllerDesc".
    return "flatParametricPrimitiveTemplate";
  }
  public Object getFcContentDesc (){
    // Two-element descriptor holding a name and the content class name; newFcInstance assigns an
    // equal array, built separately, to ic.content.
    return 
    new Object[] {"flatParametricPrimitive", "org.objectweb.fractal.julia.conform.components.C"}
    ;
  }
  public Object newFcContent () throws org.objectweb.fractal.api.factory.InstantiationException {
    try {
      Object content;
      // Each call returns a fresh C, so two instances share content only if newFcInstance(Object)
      // is given the same object.
      content = new org.objectweb.fractal.julia.conform.components.C()
      ;
      return content;
    } catch(Throwable t) {
      // Any Throwable from C's constructor, errors included, surfaces as a
      // ChainedInstantiationException with a null component and an empty message.
      throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(t, null, "");
    }
  }
  public org.objectweb.fractal.api.Component newFcInstance () throws org.objectweb.fractal.api.factory.InstantiationException {
    // The content is built first, so a failing C constructor aborts before any membrane is
    // created.
    Object content =  newFcContent();
    return newFcInstance(content);
  }
  public org.objectweb.fractal.api.Component newFcInstance (Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
    org.objectweb.fractal.api.factory.Factory membraneFactory = new bralara.flatParametricPrimitiveTemplate();
    // instantiate control membrane
    org.objectweb.fractal.api.Component membrane = instantiateAndStartMembrane(membraneFactory);
    // retrieve all controllers from the membrane
    org.objectweb.fractal.julia.InitializationContext ic = new org.objectweb.fractal.julia.InitializationContext();
    ic.controllers = new java.util.ArrayList();
    ic.interfaces = new java.util.HashMap();
    ic.internalInterfaces = new java.util.HashMap();
    // The raw content and the controller descriptor are stored under slash-prefixed keys, in the
    // same map as the real interface proxies.
    ic.interfaces.put("/content", content);
    ic.interfaces.put("/controllerDesc", "flatParametricPrimitiveTemplate");
    ic.content =
    new Object[] {"flatParametricPrimitive", "org.objectweb.fractal.julia.conform.components.C"}
    ;
    // retrieveAllControllers fills ctrls, and the same map is handed to initializeControllers at
    // the end, so these two calls share it.
    java.util.Map ctrls = new java.util.HashMap();
    retrieveAllControllers(membrane, ic, ctrls);
    Object intercept = null;
    Object delegate = null;
    // The membrane's component controller is both the owner and the target of this first proxy.
    // Every later proxy passes proxyForCompCtrl as its owner instead.
    org.objectweb.fractal.api.Interface compctrlitf = (org.objectweb.fractal.api.Interface)getFcInterface(membrane,"//component");
    org.objectweb.fractal.api.Component compctrl = (org.objectweb.fractal.api.Component) compctrlitf;
    intercept = compctrl;
    bralara.org.objectweb.fractal.api.ComponentFcItf itf =
    new bralara.org.objectweb.fractal.api.ComponentFcItf
    (compctrl, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, intercept)
    ;
    org.objectweb.fractal.api.Component proxyForCompCtrl = itf;
    ic.interfaces.put("component", itf);
    Object cloneableAttrCtrlImpl = null;
    // intercept is reused as the target for each control proxy. It is reassigned to the matching
    // membrane interface just before the proxy that forwards to it is built.
    intercept = getFcInterface(membrane,"///membrane-controller");
    bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf mc =
    new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf
    (proxyForCompCtrl, "/membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("/membrane-controller", mc);
    intercept = getFcInterface(membrane,"//factory");
    bralara.org.objectweb.fractal.julia.factory.TemplateFcItf fc =
    new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
    (proxyForCompCtrl, "factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept)
    ;
    ic.interfaces.put("factory", fc);
    // Internal counterpart of the factory proxy: same name, isClient set and internal flag true.
    // It is stored in ic.internalInterfaces and shares the external proxy's membrane target.
    bralara.org.objectweb.fractal.julia.factory.TemplateFcItf intfc =
    new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
    (proxyForCompCtrl, "factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, intercept)
    ;
    ic.internalInterfaces.put("factory", intfc);
    // "/template" and "/membrane-controller" are registered in ic.interfaces but are not listed in
    // ic.type below.
    intercept = getFcInterface(membrane,"///template");
    bralara.org.objectweb.fractal.julia.factory.TemplateFcItf tc =
    new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
    (proxyForCompCtrl, "/template", new org.objectweb.fractal.julia.type.BasicInterfaceType("/template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, intercept)
    ;
    ic.interfaces.put("/template", tc);
    intercept = getFcInterface(membrane,"//binding-controller");
    bralara.org.objectweb.fractal.api.control.BindingControllerFcItf bc =
    new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf
    (proxyForCompCtrl, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("binding-controller", bc);
    intercept = getFcInterface(membrane,"//name-controller");
    bralara.org.objectweb.fractal.api.control.NameControllerFcItf nc =
    new bralara.org.objectweb.fractal.api.control.NameControllerFcItf
    (proxyForCompCtrl, "name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, intercept)
    ;
    ic.interfaces.put("name-controller", nc);
    // Full instance type: the control interfaces wrapped above without the slash-prefixed ones,
    // followed by the three functional interfaces in the same order getFcInstanceType uses.
    ic.type =
    new org.objectweb.fractal.julia.type.BasicComponentType(
      new org.objectweb.fractal.api.type.InterfaceType[]{
        new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("factory", "org.objectweb.fractal.julia.factory.Template", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
        ,new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
      }
    );
    intercept = content;
    // cloneableAttrCtrlImpl is still null at this point, so the ternary picks content and
    // attribute calls go straight to the C instance.
    delegate = (cloneableAttrCtrlImpl != null) ? cloneableAttrCtrlImpl : content;
    bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf attributeItf =
    new bralara.org.objectweb.fractal.julia.conform.components.CAttributesFcItf
    (proxyForCompCtrl, "attribute-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller", "org.objectweb.fractal.julia.conform.components.CAttributes", false, false, false), false, delegate);
    ic.interfaces.put("attribute-controller", attributeItf);
    intercept = delegate = content;
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false), false, delegate);
    ic.interfaces.put("server", serverItf);
    // Internal server view: isClient flips to true and the internal flag is set. Both the internal
    // and external views forward to the same content.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf serverIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "server", new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false), true, delegate);
    ic.internalInterfaces.put("server", serverIntItf);
    // Client interfaces are built with a null target; nothing is reachable through them from here.
    intercept = delegate = null;
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false), false, delegate);
    ic.interfaces.put("client", clientItf);
    // The internal client view mirrors the server case: on the inside isClient flips to false.
    bralara.org.objectweb.fractal.julia.conform.components.IFcItf clientIntItf =
    new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
    (proxyForCompCtrl, "client", new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false), true, delegate);
    ic.internalInterfaces.put("client", clientIntItf);
    // Runs only once ic holds the full type and every proxy built above.
    initializeControllers(ic, ctrls);

    // Callers get the component-interface proxy, not the membrane component or the content.
    return proxyForCompCtrl;
  }
}
