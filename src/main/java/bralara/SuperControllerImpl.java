/*
 * Records the composite components this component has been added to and hands them back as an
 * array, combining a basic controller mixin with a basic super-controller mixin. addedToFc appends
 * to fcParents and getFcSuperComponents reads that list back, so the list is the only state the
 * two share. initFcController is the setup entry point and does not read its context.
 */
package bralara;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class SuperControllerImpl
    implements Generated, Controller, SuperControllerNotifier
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  /**
   * The context ic is not consulted; the only step is the basic controller mixin's own init
   * method.
   */
  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.control.content.BasicSuperControllerMixin
  // ----------------------------------------------------------------------------

  // The composites this component was added to, in order.
  private final List<Component> fcParents = new ArrayList<>();

  public void addedToFc (final Component parent) {
    // Every call appends, so adding one parent twice records it twice, and a null parent is kept
    // as an entry.
    fcParents.add(parent);
  }

  public Component[] getFcSuperComponents () {
    // Returns a new array on each call, in insertion order, so changing it leaves fcParents
    // untouched. For example, after addedToFc(A) and then addedToFc(B), it returns [A, B], and
    // with no parents it returns an empty array.
    return fcParents.toArray(new Component[0]);
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // A fixed string naming the generator class, this class and its two mixins, in that order.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.SuperControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.content.BasicSuperControllerMixin)";
  }
}
