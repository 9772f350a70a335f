/*
 * Builds a component through OverloadedComposite, names it with this class's fully qualified name
 * and returns it, with checked failures reported as InstantiationException. The declared type has
 * four interfaces of signature I: single and collection servers ("server", "servers") and single
 * and collection clients ("client", "clients"). Both client interfaces are optional. The content
 * and controller descriptor getters throw UnsupportedOperationException.
 */
package org.objectweb.fractal.julia.conform.components;

import bralara.OverloadedComposite;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class C6composite implements Factory
{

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
    component = new OverloadedComposite().newFcInstance();
    Fractal.getNameController(component).setFcName("org.objectweb.fractal.julia.conform.components.C6composite");
  }


  public Component newFcInstance() throws InstantiationException
  {
    try {
      // InstantiationException and RuntimeException leave as they are; only other checked
      // exceptions, for example from the name-controller lookup, reach the wrapping branch.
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
      // "servers" and "clients" set isCollection to true, which in Fractal allows many instances
      // whose names begin with the declared name. The two client entries also set isOptional to
      // true.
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
    true,
    false
  )
              ,
              new BasicInterfaceType(
    "clients",
    "org.objectweb.fractal.julia.conform.components.I",
    true,
    true,
    true
  )
              }
            );
    } catch (InstantiationException _e) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(_e);}
  }

}
