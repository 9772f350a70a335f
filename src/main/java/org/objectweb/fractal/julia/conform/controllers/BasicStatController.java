/*
 * Counts calls per method name: incrementFcCounter adds one under a name and getFcCounter reads
 * the total back, both through one map owned by this instance. The class body is two mixins
 * written in sequence, and the generator parameters string lists the generator, this class and the
 * mixins that went into it.
 */
package org.objectweb.fractal.julia.conform.controllers;

import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class BasicStatController
    implements Generated, Controller, StatController
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  /**
   * The context is not read. The call only runs the empty basic mixin step, so in the shown code
   * it completes without throwing.
   */
  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.conform.controllers.BasicStatControllerMixin
  // ----------------------------------------------------------------------------

  // One counter per method name, bumped by the stat interceptors of the component.
  private final Map<String, Integer> fcCounters = new HashMap<>();

  public void incrementFcCounter (final String name) {
    // merge stores 1 for a name not seen yet and otherwise adds 1 to the stored count. For
    // example, three calls with "n" leave 3.
    fcCounters.merge(name, 1, Integer::sum);
  }

  public int getFcCounter (final String name) {
    // A name that was never incremented reads as 0 rather than null, so callers need no presence
    // check.
    return fcCounters.getOrDefault(name, 0);
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // The first name is the generator, the second this class, and the rest the mixins, in the
    // order their sections appear above.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator org.objectweb.fractal.julia.conform.controllers.BasicStatController org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.conform.controllers.BasicStatControllerMixin)";
  }
}
