/*
 * Creates a component through CompositeFactory3, names it with this class's fully qualified name
 * and returns it. Checked failures other than InstantiationException are wrapped in
 * ChainedInstantiationException, while InstantiationException and unchecked exceptions pass
 * through unchanged.
 */
package org.objectweb.fractal.koch.conform.components;

import bralara.CompositeFactory3;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.util.Fractal;

public class C9composite implements Factory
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
    component = new CompositeFactory3().newFcInstance();
    Fractal.getNameController(component)
        .setFcName("org.objectweb.fractal.koch.conform.components.C9composite");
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
    // component is assigned only in newFcInstance0, so it holds the most recently built instance.
    return component;
  }

  public Type getFcInstanceType()
  {
    try {
      // An empty interface array, so the reported type declares no interfaces at all, whatever the
      // component built by newFcInstance provides.
      return new BasicComponentType(new InterfaceType[] {});
    }
    catch (org.objectweb.fractal.api.factory.InstantiationException e) {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }
}
