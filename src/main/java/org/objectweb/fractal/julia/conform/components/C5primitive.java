/*
 * Obtains a component from CFCprimitiveFC8d16b67b, gives it this class's fully qualified name and
 * hands it back, turning checked failures into InstantiationException. The declared type lists a
 * mandatory single server "server" and an optional single client "client", both of signature I.
 */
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

public class C5primitive implements Factory
{

  private Component component;

  /**
   * This getter and getFcControllerDesc always throw, so callers can use only newFcInstance and
   * getFcInstanceType.
   */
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
    component = new CFCprimitiveFC8d16b67b().newFcInstance();
    Fractal.getNameController(component).setFcName("org.objectweb.fractal.julia.conform.components.C5primitive");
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
      // BasicComponentType declares InstantiationException. getFcInstanceType cannot declare it,
      // so it is rethrown inside an unchecked exception.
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
