/*
 * Builds mPrimitive membrane components that hold a bralara.InterceptorControllerImpl as content
 * and route calls on "///interceptor-controller" through a generated interceptor into it.
 * getFcInstanceType lists six declared interfaces, four of them "//" client interfaces, including
 * "//stat-controller" of type StatController. newFcContent supplies the content, and newFcInstance
 * wraps it in an MPrimitiveImpl and builds the interface map. Besides the declared interfaces, the
 * map carries the membrane component's own controller interfaces under unprefixed names, each
 * backed by the component itself.
 */
package bralara;

import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

/**
 * The class has no fields: every call builds its own type, content and component, so one factory
 * object can produce any number of instances.
 */
public class InterceptorControllerImplFCmPrimitiveFCa9df47d6
	implements org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * Each BasicInterfaceType takes a name, a Java interface name, and the client, optional and
   * collection flags. Only the four "//" entries set the client flag, and none is optional or a
   * collection.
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
              "//stat-controller",
              "org.objectweb.fractal.julia.conform.controllers.StatController",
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
      // The type constructor's checked InstantiationException is turned into the runtime's
      // unchecked exception, since this method declares no checked exceptions.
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
   * Each call returns a new InterceptorControllerImpl, so components built by newFcInstance()
   * never share content.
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

    // Delegates to the content-taking overload, which does all the wiring. Calling that overload
    // directly with an existing object reuses that object as content.
    return newFcInstance(content);
  }

  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    MPrimitiveImpl mcomp =
      new MPrimitiveImpl(getFcInstanceType(),content);
    // The five unprefixed controller entries that follow take mcomp as their target, so the
    // membrane component itself answers them.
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
    // The initialisation context holds just "component" and "lifecycle-controller", both mapped to
    // mcomp. These are the only names the interceptor can look up from it.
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
    // The interface is registered with content as its initial target; setFcItfImpl below swaps
    // that target for the interceptor.
    fcInterfaces.put("///interceptor-controller",itf);
    org.objectweb.fractal.julia.Interceptor intercept =
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerInterceptorLCba0bb7c3();
    // The next three calls run in order: initialise the interceptor, install it as the interface's
    // implementation, then point it at content. This gives the call path itf, interceptor,
    // content.
    intercept.initFcController(ic);
    itf.setFcItfImpl(intercept);
    intercept.setFcItfDelegate(content);

    // Client interfaces and attribute controller
    fcInterfaces.put(
      "//component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",true,false,false),false,null));
    // Client interfaces start with a null target, so each is created with no object behind it.
    // "//stat-controller" is the extra client entry here, typed as StatController.
    fcInterfaces.put(
      "//binding-controller",
      new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",true,false,false),false,null));
    fcInterfaces.put(
      "//stat-controller",
      new bralara.org.objectweb.fractal.julia.conform.controllers.StatControllerFcItf(mcomp,"//stat-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//stat-controller","org.objectweb.fractal.julia.conform.controllers.StatController",true,false,false),false,null));
    fcInterfaces.put(
      "//lifecycle-controller",
      new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",true,false,false),false,null));
    // The attribute controller is backed by content itself, so attribute calls skip the
    // interceptor.
    fcInterfaces.put (
      "attribute-controller",
      new bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributesFcItf(mcomp,"attribute-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("attribute-controller","org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes",false,false,false),false,content));

    // Complete initialisation
    mcomp.setFcInterfaces(fcInterfaces);
    // By the time setFcInterfaces runs, the map holds eleven entries: five controller interfaces,
    // the intercepted interface, four client interfaces and the attribute controller.
    return mcomp;
  }
}
