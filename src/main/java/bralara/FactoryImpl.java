package bralara;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.factory.Template;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Content behind a template's "factory" and "/template" interfaces. Template declares no member, so
 * there is nothing to serve beyond the interfaces themselves.
 */
public class FactoryImpl
    implements Generated, Controller, Template
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.FactoryImpl org.objectweb.fractal.julia.BasicControllerMixin)";
  }
}
