package bralara;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
/**
 * Lifecycle controller of the composite membranes. It keeps the composite's state as
 * LifeCycleControllerImpl does.
 */
public class CompositeLifeCycleControllerImpl
    extends LifeCycleControllerImpl
{
  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.CompositeLifeCycleControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.lifecycle.BasicLifeCycleCoordinatorMixin)";
  }
}
