/*
 * Creates a component using CompositeTemplateOverloaded, sets its name to this class's fully
 * qualified name and returns it, and turns non-Instantiation checked failures into
 * InstantiationException. The declared type lists four interfaces of signature I: a single and a
 * collection server ("server", "servers") and a single and a collection client ("client",
 * "clients"). All four are mandatory. Content and controller descriptors are unavailable and
 * throw.
 */
package org.objectweb.fractal.julia.conform.components;

import bralara.CompositeTemplateOverloaded;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class C7compositeTemplate implements Factory
{

  /**
   * Reassigned on each newFcInstance call, so it refers only to the latest component created.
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
    component = new CompositeTemplateOverloaded().newFcInstance();
    // The name literal repeats this class's qualified name and does not follow a rename of the
    // class.
    Fractal.getNameController(component).setFcName("org.objectweb.fractal.julia.conform.components.C7compositeTemplate");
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
      // isOptional is false for all four entries, and isCollection is true only for "servers" and
      // "clients". A failure in BasicComponentType is rethrown unchecked.
      return new BasicComponentType(
            new InterfaceType[] {
              new BasicInterfaceType(
    "server",
    "org.objectweb.fractal.julia.conform.components.I",
    false,
    false,
    false
  )
              ,
              new BasicInterfaceType(
    "servers",
    "org.objectweb.fractal.julia.conform.components.I",
    false,
    false,
    true
  )
              ,
              new BasicInterfaceType(
    "client",
    "org.objectweb.fractal.julia.conform.components.I",
    true,
    false,
    false
  )
              ,
              new BasicInterfaceType(
    "clients",
    "org.objectweb.fractal.julia.conform.components.I",
    true,
    false,
    true
  )
              }
            );
    } catch (InstantiationException _e) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(_e);}
  }

}
