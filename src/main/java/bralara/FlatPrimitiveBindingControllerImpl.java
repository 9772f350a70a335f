package bralara;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Binding controller of the flat membranes, which have no super controller. Its bindings are those
 * of ContainerBindingControllerImpl.
 */
public class FlatPrimitiveBindingControllerImpl
    extends ContainerBindingControllerImpl
{
  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.FlatPrimitiveBindingControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.binding.BasicBindingControllerMixin)";
  }
}
