package bralara;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Binding controller of the composite membranes. Its bindings are those of
 * ContainerBindingControllerImpl: a client name binds the composite's client, a server name exports
 * the composite's server to a subcomponent's interface.
 */
public class CompositeBindingControllerImpl
    extends ContainerBindingControllerImpl
{
  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.CompositeBindingControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.binding.BasicBindingControllerMixin)";
  }
}
