/*
 * Creates a primitive component through PrimitiveFactory, gives it this class's fully qualified
 * name and returns it from newFcInstance. Checked failures other than InstantiationException are
 * wrapped in ChainedInstantiationException. getFcInstanceType describes three interfaces: an
 * attribute controller, a server interface and a client interface, the last two both of signature
 * I.
 */
package org.objectweb.fractal.koch.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.conform.components.PrimitiveFactory;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class C10primitive implements Factory
{
  private Component component;

  public Object getFcControllerDesc()
  {
    throw new UnsupportedOperationException();
  }

  public Object getFcContentDesc()
  {
    throw new UnsupportedOperationException();
  }

  private void newFcInstance0() throws Exception
  {
    // Instantiation
    component = new PrimitiveFactory().newFcInstance();
    Fractal.getNameController(component)
        .setFcName("org.objectweb.fractal.koch.conform.components.C10primitive");
  }
  
  public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException
  {
    try {
      newFcInstance0();
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw e;
    }
    catch (RuntimeException e) {
      throw e;
    }
    catch (Exception e) {
      throw new ChainedInstantiationException(e, null, e.getClass().getName()
          + ": " + e.getMessage());
    }
    // Reached only after the name was set, so a failed naming throws instead of returning an
    // unnamed component.
    return component;
  }

  public Type getFcInstanceType()
  {
    try {
      // The client entry has its client and optional flags set and its collection flag cleared,
      // making it a single optional client interface; the other two entries are mandatory single
      // server interfaces.
      return new BasicComponentType(new InterfaceType[] {
        new BasicInterfaceType(
            "attribute-controller",
            "org.objectweb.fractal.julia.conform.components.CAttributes", false,
            false, false),
        new BasicInterfaceType("server",
            "org.objectweb.fractal.julia.conform.components.I", false, false,
            false),
        new BasicInterfaceType("client",
            "org.objectweb.fractal.julia.conform.components.I", true, true,
            false)});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
