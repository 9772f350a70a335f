/*
 * Keeps one lifecycle state as a string that starts at "STOPPED" and becomes "STARTED" after
 * startFc. It is the content that the LifeCycleControllerImplFCmPrimitiveFC16a020bd factory places
 * behind its "//lifecycle-controller" interface. Controller initialisation does nothing with its
 * context, so the state can be read or changed as soon as the object is constructed.
 */
package bralara;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class LifeCycleControllerImpl
    implements Generated, Controller, LifeCycleCoordinator
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // initBasicControllerMixin has an empty body, so ic is never read and this call changes no
    // state.
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.control.lifecycle.BasicLifeCycleCoordinatorMixin
  // ----------------------------------------------------------------------------

  private String fcState = "STOPPED";

  public String getFcState () {
    // Returns "STOPPED" until startFc has run, and "STARTED" after it.
    return fcState;
  }

  public void startFc () {
    // No check is made on the current state, so repeated calls leave it at "STARTED".
    fcState = "STARTED";
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // Returns a fixed string that names the generator class, this class and the two mixins
    // combined here.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.LifeCycleControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.lifecycle.BasicLifeCycleCoordinatorMixin)";
  }
}
