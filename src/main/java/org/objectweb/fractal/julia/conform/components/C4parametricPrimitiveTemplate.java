package org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class C4parametricPrimitiveTemplate implements Factory
{

  /**
   * Holds the last component built; each newFcInstance call replaces it and then returns it.
   */
  private Component component;

  public Object getFcContentDesc ()
  {
    throw new UnsupportedOperationException();
  }

  public Object getFcControllerDesc ()
  {
    throw new UnsupportedOperationException();
  }

  private void initComponent() throws Exception
  {
    component = new ParametricPrimitiveTemplateFactory().newFcInstance();
    // Naming happens after creation, so a component without a name controller makes this lookup
    // throw a checked exception, which newFcInstance then wraps.
    Fractal.getNameController(component).setFcName("org.objectweb.fractal.julia.conform.components.C4parametricPrimitiveTemplate");
  }


  public Component newFcInstance() throws InstantiationException
  {
    try {
      this.initComponent();
    } catch (InstantiationException e){
      throw e;
    } catch (RuntimeException e){
      throw e;
    } catch (Exception  e){
       throw new ChainedInstantiationException(e, null, e.getClass().getName()+": "+e.getMessage());
    }
    return component;
  }


  public Type getFcInstanceType ()
  {
    try {
      return new BasicComponentType(
            new InterfaceType[] {
              new BasicInterfaceType(
    "attribute-controller",
    "org.objectweb.fractal.julia.conform.components.CAttributes",
    false,
    false,
    false
  )
              ,
              new BasicInterfaceType(
    "server",
    "org.objectweb.fractal.julia.conform.components.I",
    false,
    false,
    false
  )
              ,
              new BasicInterfaceType(
    "client",
    "org.objectweb.fractal.julia.conform.components.I",
    true,
    true,
    false
  )
              }
            );
    } catch (InstantiationException _e) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(_e);}
  }

}
