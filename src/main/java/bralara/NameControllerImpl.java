/*
 * Stores one component name in a field that stays null until setFcName is called. It serves as the
 * content behind the "//name-controller" interface built by
 * NameControllerImplFCmPrimitiveFC1d690b1d. Controller initialisation ignores its context, so the
 * object can be used right after construction.
 */
package bralara;

import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class NameControllerImpl
    implements Generated, Controller, NameController
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // initBasicControllerMixin has an empty body, so this call reads nothing from ic and changes
    // no state.
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.control.name.BasicNameControllerMixin
  // ----------------------------------------------------------------------------

  private String fcName;

  public String getFcName () {
    // Returns null until setFcName has been called.
    return fcName;
  }

  public void setFcName (final String name) {
    // Any value, null included, replaces the stored name without a check, and a later call
    // overwrites it.
    fcName = name;
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // Returns a fixed string that names the generator class, this class and the two mixins whose
    // members are combined here.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.NameControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.name.BasicNameControllerMixin)";
  }
}
