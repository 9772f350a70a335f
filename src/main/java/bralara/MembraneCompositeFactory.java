/*
 * Builds membrane composite components. newFcInstance creates an MCompositeImpl typed by
 * getFcInstanceType, fills two name-keyed maps with interface objects, hands both maps to it and
 * returns it. The declared type lists seven slash-prefixed control interfaces. The external map
 * also receives six plain-named entries (component, binding, name, super, lifecycle and content
 * controllers) that are not in that type. Each slash-prefixed name gets one external entry and one
 * internal entry. newFcContent always yields null, so every instance built through the no-argument
 * path carries null content.
 */
package bralara;

public class MembraneCompositeFactory
  implements org.objectweb.fractal.bralara.runtime.Factory {

  /**
   * Returns a new BasicComponentType on every call, built from seven interface types in a fixed
   * array order. newFcInstance calls this once per instance, so instances do not share one type
   * object.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType (){
    try{
      org.objectweb.fractal.api.type.InterfaceType types[] = new org.objectweb.fractal.api.type.InterfaceType[7];
      // In Julia's BasicInterfaceType the three booleans are the client, optional and collection
      // flags. With all three false, every entry of this type is a mandatory, single, server
      // interface.
      types[0] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false));
      types[1] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false));
      types[2] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",false,false,false));
      types[3] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",false,false,false));
      types[4] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false));
      types[5] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false));
      // Only this name carries three slashes. The same string is used verbatim as a map key in
      // newFcInstance, so the two must be changed together.
      types[6] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false));
      return (new org.objectweb.fractal.julia.type.BasicComponentType(types));
    }catch (org.objectweb.fractal.api.factory.InstantiationException ie){
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }


  /**
   * Returns the same fixed string for every instance. newFcInstance does not pass it to
   * MCompositeImpl, which receives only the type and the content.
   */
  public java.lang.Object getFcControllerDesc (){
    return "mComposite";
  }


  /**
   * This component has no content descriptor, so null is returned.
   */
  public java.lang.Object getFcContentDesc (){
    return null;
  }


  /**
   * Always yields null, and newFcInstance() forwards this value unchanged.
   */
  public java.lang.Object newFcContent ()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    java.lang.Object content = null;
    return content;
  }


  /**
   * Gets content from newFcContent, then delegates to the one-argument overload. A subclass
   * overriding newFcContent therefore changes what every no-argument instance receives.
   */
  public org.objectweb.fractal.api.Component newFcInstance ()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    java.lang.Object content = newFcContent();
    return newFcInstance(content);
  }


  /**
   * Any content object, including null, goes straight to MCompositeImpl without a check here.
   */
  public org.objectweb.fractal.api.Component newFcInstance (java.lang.Object content)
  throws org.objectweb.fractal.api.factory.InstantiationException {
    org.objectweb.fractal.koch.factory.MCompositeImpl mcomp = new org.objectweb.fractal.koch.factory.MCompositeImpl(getFcInstanceType(),content);
    // Both maps are keyed by interface name. A second put with the same key would replace the
    // first, so each key below is written once per map.
    java.util.Map fcInterfaces = new java.util.HashMap();
    java.util.Map fcInternalInterfaces = new java.util.HashMap();

    // In plain-named entries the fourth argument is false and the composite itself is the last
    // argument. The slash-prefixed entries further down pass null there instead.
    fcInterfaces.put("component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,mcomp));
    fcInterfaces.put("binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,mcomp));
    fcInterfaces.put("name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,mcomp));
    fcInterfaces.put("super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,mcomp));
    fcInterfaces.put("lifecycle-controller", new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,mcomp));
    fcInterfaces.put("content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp,"content-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),false,mcomp));

    // Each slash-prefixed name is registered twice. The external entry has a type whose client
    // flag is false, with false as the fourth argument. The internal entry has a type whose client
    // flag is true, with true as the fourth argument.
    fcInterfaces.put("//lifecycle-controller", new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,null));
    fcInternalInterfaces.put("//lifecycle-controller", new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",true,false,false),true,null));
    fcInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,null));
    fcInternalInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",true,false,false),true,null));
    fcInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",false,false,false),false,null));
    fcInternalInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",true,false,false),true,null));
    fcInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"//name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,null));
    fcInternalInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"//name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",true,false,false),true,null));
    fcInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"//super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,null));
    fcInternalInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"//super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",true,false,false),true,null));
    fcInterfaces.put("//content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp,"//content-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),false,null));
    fcInternalInterfaces.put("//content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp,"//content-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller","org.objectweb.fractal.api.control.ContentController",true,false,false),true,null));
    // The membrane-controller pair uses three slashes, matching types[6]. parametricComposite
    // binds the composite on this same name.
    fcInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp,"///membrane-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false),false,null));
    fcInternalInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp,"///membrane-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",true,false,false),true,null));

    // Both maps are filled completely before they are handed over. The composite is returned only
    // after both setters have run.
    mcomp.setFcInterfaces(fcInterfaces);
    mcomp.setFcInternalInterfaces(fcInternalInterfaces);
    return mcomp;
  }
}
