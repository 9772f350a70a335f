package bralara;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Binding controller of the template membranes, which have no lifecycle controller. Its bindings
 * are those of ContainerBindingControllerImpl.
 */
public class PrimitiveBindingControllerImpl
    extends ContainerBindingControllerImpl
{
  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.PrimitiveBindingControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.binding.BasicBindingControllerMixin)";
  }
}
