/*
 * Builds components by calling FlatPrimitiveTemplateFactory and then renaming the result through
 * its name controller. newFcInstance wraps the private newFcInstance0, which overwrites the
 * component field, and returns that field afterwards. getFcInstanceType constructs a fresh type on
 * every call, with no link to any built instance, and the two descriptor getters are unsupported.
 */
package org.objectweb.fractal.julia.conform.components;

/**
 * Factory that builds the component through FlatPrimitiveTemplateFactory, then names it
 * after this class.
 */
public class C2flatPrimitiveTemplate
       implements
         org.objectweb.fractal.api.factory.Factory
{

  // Generated component instance:
  private org.objectweb.fractal.api.Component component;

  // Generated content class getter:
  public java.lang.Object getFcContentDesc()
  {
    // Both descriptor getters throw on every call, whatever the factory's state.
    throw new java.lang.UnsupportedOperationException();
  }

  // Generated controller desc getter:
  public java.lang.Object getFcControllerDesc()
  {
    throw new java.lang.UnsupportedOperationException();
  }

  // Create component instance:
  private void newFcInstance0()
    throws java.lang.Exception
  {
    // The delegate's result must be in the field before the name controller is fetched from it;
    // the name set is this class's fully qualified name.
    component =
      new org.objectweb.fractal.julia.conform.components.FlatPrimitiveTemplateFactory()
        .newFcInstance();
    // Set controller item:
    org.objectweb.fractal.util.Fractal.getNameController(component).setFcName(
      "org.objectweb.fractal.julia.conform.components.C2flatPrimitiveTemplate");
  }

  // Generated generic component instance factory:
  public org.objectweb.fractal.api.Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try
    {
      newFcInstance0();
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e)
    {
      throw e;
    }
    catch (java.lang.RuntimeException e)
    {
      // Unchecked exceptions from the delegate or from the name controller propagate unchanged.
      throw e;
    }
    catch (java.lang.Exception e)
    {
      throw new org.objectweb.fractal.julia.factory.ChainedInstantiationException(
        e, null, e.getClass().getName() + ": " + e.getMessage());
    }
    return component;
  }

  // Generated component type getter:
  public org.objectweb.fractal.api.Type getFcInstanceType()
  {
    try
    {
      // Each BasicInterfaceType takes a name, a signature, then the client, optional and
      // collection flags, so this type has one mandatory single server interface and one mandatory
      // single client interface, both of signature I.
      return new org.objectweb.fractal.julia.type.BasicComponentType(
        new org.objectweb.fractal.api.type.InterfaceType[]{
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "server",
              "org.objectweb.fractal.julia.conform.components.I",
              false,
              false,
              false),
            new org.objectweb.fractal.julia.type.BasicInterfaceType(
              "client",
              "org.objectweb.fractal.julia.conform.components.I",
              true,
              false,
              false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e)
    {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }

}
