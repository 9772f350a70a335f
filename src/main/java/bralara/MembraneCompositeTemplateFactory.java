/*
 * Builds the template variant of a membrane composite along the same path as
 * MembraneCompositeFactory. newFcInstance creates an MCompositeImpl with this factory's type and
 * the given content, fills an external and an internal interface map by name, installs both and
 * returns the result. The type here has eight slash-prefixed interfaces: it adds
 * cloneable-attribute, factory and template entries and leaves out the slash-prefixed lifecycle
 * and content controllers. The six plain-named external entries are still the same six,
 * lifecycle-controller and content-controller included. Content stays null unless a caller passes
 * its own.
 */
package bralara;

public class MembraneCompositeTemplateFactory
  implements org.objectweb.fractal.bralara.runtime.Factory {

  /**
   * Builds a new eight-entry BasicComponentType on each call. Its array order differs from the
   * order in which the maps are filled, which does not matter because the maps are keyed by name.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType (){
    try{
      org.objectweb.fractal.api.type.InterfaceType types[] = new org.objectweb.fractal.api.type.InterfaceType[8];
      // The client, optional and collection flags are all false, so every interface in this type
      // is a mandatory single server interface.
      types[0] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("///cloneable-attribute-controller","org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",false,false,false));
      // "//factory" and "///template" share the Template signature but differ in name and slash
      // count, so both appear as separate keys in each map.
      types[1] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template",false,false,false));
      types[2] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template",false,false,false));
      types[3] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false));
      types[4] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",false,false,false));
      types[5] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",false,false,false));
      types[6] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false));
      types[7] = (new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false));
      return (new org.objectweb.fractal.julia.type.BasicComponentType(types));
    }catch (org.objectweb.fractal.api.factory.InstantiationException ie){
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }


  /**
   * Returns the same fixed string as MembraneCompositeFactory, so this descriptor does not tell
   * the two factories apart.
   */
  public java.lang.Object getFcControllerDesc (){
    return "mComposite";
  }


  /**
   * No content descriptor is offered; null is returned.
   */
  public java.lang.Object getFcContentDesc (){
    return null;
  }


  /**
   * Always null. The no-argument newFcInstance passes this on unchanged.
   */
  public java.lang.Object newFcContent ()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    java.lang.Object content = null;
    return content;
  }


  /**
   * Fetches content from newFcContent and delegates to the one-argument overload.
   */
  public org.objectweb.fractal.api.Component newFcInstance ()
  throws org.objectweb.fractal.api.factory.InstantiationException {
    java.lang.Object content = newFcContent();
    return newFcInstance(content);
  }


  /**
   * The given content, null included, reaches MCompositeImpl unchecked.
   */
  public org.objectweb.fractal.api.Component newFcInstance (java.lang.Object content)
  throws org.objectweb.fractal.api.factory.InstantiationException {
    org.objectweb.fractal.koch.factory.MCompositeImpl mcomp = new org.objectweb.fractal.koch.factory.MCompositeImpl(getFcInstanceType(),content);
    java.util.Map fcInterfaces = new java.util.HashMap();
    java.util.Map fcInternalInterfaces = new java.util.HashMap();

    // Each plain-named entry passes false as the fourth argument and the composite as the last
    // argument. The slash-prefixed entries below pass null as the last argument instead.
    fcInterfaces.put("component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,mcomp));
    fcInterfaces.put("binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,mcomp));
    fcInterfaces.put("name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,mcomp));
    fcInterfaces.put("super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,mcomp));
    // lifecycle-controller and content-controller are registered externally by plain name,
    // although the type above has no lifecycle or content entry. Map keys and type names therefore
    // do not match one-to-one.
    fcInterfaces.put("lifecycle-controller", new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",false,false,false),false,mcomp));
    fcInterfaces.put("content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp,"content-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),false,mcomp));

    // From here on, each slash-prefixed name gets an external entry (client flag false, fourth
    // argument false) and an internal entry (client flag true, fourth argument true).
    fcInterfaces.put("///cloneable-attribute-controller", new bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf(mcomp,"///cloneable-attribute-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///cloneable-attribute-controller","org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",false,false,false),false,null));
    fcInternalInterfaces.put("///cloneable-attribute-controller", new bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf(mcomp,"///cloneable-attribute-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///cloneable-attribute-controller","org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",true,false,false),true,null));
    // The factory pair and the template pair below use the same FcItf class and signature and
    // differ only in name.
    fcInterfaces.put("//factory", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"//factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template",false,false,false),false,null));
    fcInternalInterfaces.put("//factory", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"//factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template",true,false,false),true,null));
    fcInterfaces.put("///template", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"///template",new org.objectweb.fractal.julia.type.BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template",false,false,false),false,null));
    fcInternalInterfaces.put("///template", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"///template",new org.objectweb.fractal.julia.type.BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template",true,false,false),true,null));
    fcInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),false,null));
    fcInternalInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp,"//binding-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController",true,false,false),true,null));
    fcInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",false,false,false),false,null));
    fcInternalInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",true,false,false),true,null));
    fcInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"//name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),false,null));
    fcInternalInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"//name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",true,false,false),true,null));
    fcInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"//super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),false,null));
    fcInternalInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp,"//super-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",true,false,false),true,null));
    // The membrane-controller pair keeps three slashes, matching types[7].
    fcInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp,"///membrane-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",false,false,false),false,null));
    fcInternalInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp,"///membrane-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController",true,false,false),true,null));

    // Both maps are complete before installation, and the composite is returned only after both
    // setters have run.
    mcomp.setFcInterfaces(fcInterfaces);
    mcomp.setFcInternalInterfaces(fcInternalInterfaces);
    return mcomp;
  }
}
