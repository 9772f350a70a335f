/*
 * Builds mPrimitive membrane components whose content is a bralara.InterceptorControllerImpl and
 * whose "///interceptor-controller" server interface passes through a generated interceptor before
 * reaching that content. getFcInstanceType describes the declared interfaces, newFcContent makes
 * the content object, and newFcInstance wraps the content in an MPrimitiveImpl and fills its
 * interface map. The map holds more entries than the type declares. Next to the declared "//"
 * client interfaces, the intercepted server interface and the attribute controller, it also holds
 * the membrane component's own controller interfaces under unprefixed names. The factory keeps no
 * state, so each newFcInstance call yields an independent component.
 */
package bralara;

import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

/**
 * Factory for an mPrimitive membrane component whose content is a
 * bralara.InterceptorControllerImpl. The component exposes the intercepted
 * "///interceptor-controller" server interface, three client interfaces for the controllers it
 * relies on, and an attribute controller.
 */
public class InterceptorControllerImplFCmPrimitiveFC8bfd9c6c
	implements org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * The three booleans of each BasicInterfaceType are the client, optional and collection flags.
   * Here only the three "//" entries are client interfaces, and none is optional or a collection.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType ()
  {
    try {
      return
        new org.objectweb.fractal.julia.type.BasicComponentType(
          new org.objectweb.fractal.api.type.InterfaceType[]{
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "///interceptor-controller",
              "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//component",
              "org.objectweb.fractal.api.Component",
              true,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//binding-controller",
              "org.objectweb.fractal.api.control.BindingController",
              true,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//lifecycle-controller",
              "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
              true,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "attribute-controller",
              "org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes",
              false,
              false,
              false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // getFcInstanceType declares no checked exceptions, so an InstantiationException from
      // building the type is wrapped in the runtime's unchecked exception.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  public Object getFcControllerDesc ()
  {
    return "mPrimitive";
  }

  public Object getFcContentDesc ()
  {
    return "bralara.InterceptorControllerImpl";
  }

  /**
   * A fresh InterceptorControllerImpl is made on every call, so components built through
   * newFcInstance() never share content.
   */
  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = new bralara.InterceptorControllerImpl();

    return content;
  }

  public org.objectweb.fractal.api.Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent();

    // Callers who already hold a content object can call newFcInstance(content) directly and skip
    // creating a new one.
    return newFcInstance(content);
  }

  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The component type is rebuilt for every instance, because getFcInstanceType constructs a new
    // one on each call.
    MPrimitiveImpl mcomp =
      new MPrimitiveImpl(getFcInstanceType(),content);
    // Keys are interface names. The standard controller entries below take mcomp as their target,
    // so the membrane component itself answers calls on them rather than the content.
    java.util.Map fcInterfaces =
      new java.util.HashMap();


    // Standard controller interfaces
    fcInterfaces.put(
      "component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,mcomp));
    fcInterfaces.put(
      "binding-controller",
      new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,mcomp));
    fcInterfaces.put(
      "name-controller",
      new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,mcomp));
    fcInterfaces.put(
      "super-controller",
      new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,mcomp));
    fcInterfaces.put(
      "lifecycle-controller",
      new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,mcomp));

    // Internal interceptors initialisation
    org.objectweb.fractal.julia.InitializationContext ic =
      new org.objectweb.fractal.julia.InitializationContext();
    // The context offers only two names, "component" and "lifecycle-controller", and both resolve
    // to mcomp, so the interceptor's initFcController sees the membrane component for each.
    ic.interfaces = new java.util.HashMap();
    ic.interfaces.put(
      "component",
      mcomp);
    ic.interfaces.put(
      "lifecycle-controller",
      mcomp);

    // Intercepted server interface
    bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf itf = 
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf(
        mcomp,
        "///interceptor-controller",
        new org
          .objectweb
          .fractal
          .julia
          .type
          .BasicInterfaceType("///interceptor-controller",
             "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                              false,
                              false,
                              false),
        false,
        content);
    // itf was constructed with content as its target. The lines below replace that target with the
    // interceptor, so calls on this interface pass through the interceptor first.
    fcInterfaces.put("///interceptor-controller",itf);
    org.objectweb.fractal.julia.Interceptor intercept =
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerInterceptorLCba0bb7c3();
    // The interceptor is initialised from ic before it is installed in itf and before its delegate
    // is set. The resulting call chain is itf, then the interceptor, then content.
    intercept.initFcController(ic);
    itf.setFcItfImpl(intercept);
    intercept.setFcItfDelegate(content);

    // Client interfaces and attribute controller
    fcInterfaces.put(
      "//component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",true,false,false),false,null));
    // The client interfaces are given null as their target, so at this point no object stands
    // behind "//component", "//binding-controller" or "//lifecycle-controller".
    fcInterfaces.put(
      "//binding-controller",
      new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",true,false,false),false,null));
    fcInterfaces.put(
      "//lifecycle-controller",
      new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",true,false,false),false,null));
    // The attribute controller targets content directly, so attribute access does not pass through
    // the interceptor installed above.
    fcInterfaces.put (
      "attribute-controller",
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributesFcItf(mcomp,"attribute-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller","org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes",false,false,false),false,content));

    // Complete initialisation
    mcomp.setFcInterfaces(fcInterfaces);
    // Every entry, ten in all, is put into the map before setFcInterfaces receives it: five
    // controller interfaces, the intercepted interface, three client interfaces and the attribute
    // controller.
    return mcomp;
  }
}
