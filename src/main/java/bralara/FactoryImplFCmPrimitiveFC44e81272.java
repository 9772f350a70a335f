/*
 * Builds mPrimitive membrane components whose content is a new FactoryImpl. newFcInstance() gets
 * that content from newFcContent and passes it on to newFcInstance(content). That method wraps the
 * content in an MPrimitiveImpl of the type built by getFcInstanceType, fills a map from interface
 * names to interface objects, and installs the map with setFcInterfaces. Both served Template
 * interfaces delegate to the same content object. The three client interfaces start without a
 * delegate.
 */
package bralara;

import org.objectweb.fractal.koch.factory.MPrimitiveImpl;

/**
 * Factory for the mPrimitive membrane part whose content is a bralara.FactoryImpl. It serves
 * "//factory" and "///template", and uses the component and name controllers and, where the
 * membrane has one, the cloneable attribute controller.
 */
public class FactoryImplFCmPrimitiveFC44e81272
	implements org.objectweb.fractal.bralara.runtime.Factory
{
  /**
   * The three booleans after each name and signature are isClient, isOptional and isCollection.
   */
  public org.objectweb.fractal.api.Type getFcInstanceType ()
  {
    // Builds a fresh type on each call. The type has five entries: two server, two mandatory
    // client and one optional client. newFcInstance(content) registers one map entry for each.
    try {
      return
        new org.objectweb.fractal.julia.type.BasicComponentType(
          new org.objectweb.fractal.api.type.InterfaceType[]{
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "//factory",
              "org.objectweb.fractal.julia.factory.Template",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "///template",
              "org.objectweb.fractal.julia.factory.Template",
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
              "//name-controller",
              "org.objectweb.fractal.api.control.NameController",
              true,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "///cloneable-attribute-controller",
              "org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",
              true,
              true,
              false)});
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // The type constructor's checked exception is rethrown as the runtime's unchecked exception,
      // since this method has no throws clause.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  public Object getFcControllerDesc ()
  {
    // Membrane kind for this part, matching the MPrimitiveImpl that newFcInstance(content)
    // creates.
    return "mPrimitive";
  }

  public Object getFcContentDesc ()
  {
    // Names the same class that newFcContent instantiates.
    return "bralara.FactoryImpl";
  }

  public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // A fresh FactoryImpl on every call; this method does not call its initFcController.
    Object content = new bralara.FactoryImpl();

    return content;
  }

  public org.objectweb.fractal.api.Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = newFcContent();

    // Routes through the content-taking form so that factory-made and supplied content are wired
    // identically.
    return newFcInstance(content);
  }

  public org.objectweb.fractal.api.Component newFcInstance (Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The content is accepted without a type check and becomes the delegate of both "//factory"
    // and "///template".
    MPrimitiveImpl mcomp =
      new MPrimitiveImpl(getFcInstanceType(),content);
    // Raw map keyed by interface name. Every name appears once, so no put replaces another.
    java.util.Map fcInterfaces =
      new java.util.HashMap();


    // Standard controller interfaces
    fcInterfaces.put(
      "component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"component",new org.objectweb.fractal.julia.type.BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),false,mcomp));
    // Each membrane controller here is constructed over mcomp and delegates back to mcomp.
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

    // Server interfaces
    fcInterfaces.put(
      "//factory",
      new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"//factory",new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template",false,false,false),false,content));
    // Second served entry, with the same Template type and the same content delegate as
    // "//factory", so both names reach one FactoryImpl object.
    fcInterfaces.put(
      "///template",
      new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp,"///template",new org.objectweb.fractal.julia.type.BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template",false,false,false),false,content));

    // Client interfaces get a null implementation and stay unbound until they are bound.
    fcInterfaces.put(
      "//component",
      new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp,"//component",new org.objectweb.fractal.julia.type.BasicInterfaceType("//component","org.objectweb.fractal.api.Component",true,false,false),false,null));
    // Mandatory client entry, with flags true, false, false, matching the fourth type entry and
    // starting with no delegate.
    fcInterfaces.put(
      "//name-controller",
      new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp,"//name-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController",true,false,false),false,null));
    // Flags true, true, false: client, optional, single. This is the only optional entry in the
    // type, and like the other client entries it starts with no delegate.
    fcInterfaces.put(
      "///cloneable-attribute-controller",
      new bralara.org.objectweb.fractal.julia.control.attribute.CloneableAttributeControllerFcItf(mcomp,"///cloneable-attribute-controller",new org.objectweb.fractal.julia.type.BasicInterfaceType("///cloneable-attribute-controller","org.objectweb.fractal.julia.control.attribute.CloneableAttributeController",true,true,false),false,null));

    // Complete initialisation
    mcomp.setFcInterfaces(fcInterfaces);
    // Returned only once setFcInterfaces has run, so callers always receive it fully wired.
    return mcomp;
  }
}
