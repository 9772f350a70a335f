/*
 * Supplies the membrane controller of a Koch membrane. initFcController captures the component
 * found under "//component" in the initialisation context, and getFcMembrane climbs from it to the
 * topmost enclosing component. initFcController must run first, because compctrl is set nowhere
 * else.
 */
package bralara;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.loader.Generated;
import org.objectweb.fractal.koch.control.membrane.MembraneController;
import org.objectweb.fractal.util.SuperControllerHelper;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class MembraneControllerImpl
    implements Generated, Controller, MembraneController
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private Component compctrl;

  /**
   * Empty initialisation hook called at the end of initFcController; it adds no checks and no
   * state.
   */
  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {
  
  
  }

  @Override
  public Component getFcMembrane() {
    // The result depends on compctrl, so it comes from whatever was found under "//component"
    // during initialisation.
    return SuperControllerHelper.getTopMostComponent(compctrl);
  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The cast assumes that the interface stored under "//component" is a Component.
    compctrl = (Component)ic.getInterface("//component");
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.koch.control.membrane.BasicMembraneControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicMembraneControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {
  
  
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // Names the generator class, then the generated class, then the mixins merged into it, in that
    // order.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.MembraneControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.koch.control.membrane.BasicMembraneControllerMixin)";
  }
}
