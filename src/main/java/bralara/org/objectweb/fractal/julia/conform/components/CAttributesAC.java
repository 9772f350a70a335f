/*
 * Serves as the cloneable attribute controller for the CAttributes attribute interface and is
 * built from the basic controller mixin alone. It keeps no fields, so apart from its declared
 * interfaces its behaviour is initFcController running the mixin's init step and
 * getFcGeneratorParameters naming the generator, this class and that single mixin.
 */
package bralara.org.objectweb.fractal.julia.conform.components;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.conform.components.CAttributes;
import org.objectweb.fractal.julia.control.attribute.CloneableAttributeController;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Cloneable attribute controller of the parametric templates; the template's "attribute-controller"
 * forwards to it. CAttributes declares no attribute, so it holds none.
 */
public class CAttributesAC
    implements Generated, Controller, CAttributes, CloneableAttributeController
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  /**
   * The context ic is not consulted; the only step is the basic mixin's init method.
   */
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
    // Lists one mixin after the class name, where a class built from two mixins lists both, in
    // order.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.org.objectweb.fractal.julia.conform.components.CAttributesAC org.objectweb.fractal.julia.BasicControllerMixin)";
  }
}
