/*
 * Keeps the content-controller state of a composite. initFcController stores the composite's own
 * component interface from the initialization context. addFcSubComponent appends each new
 * subcomponent to a list and tells that subcomponent's super controller that the composite is now
 * its parent. The stored parent is read on every add, so initFcController has to run first.
 */
package bralara;

import java.util.ArrayList;
import java.util.List;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class ContentControllerImpl
    implements Generated, Controller, ContentController
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    initBasicControllerMixin();
    // Must run before any addFcSubComponent call; until it does, fcComponent is null and null
    // would be passed to each subcomponent as its parent.
    initBasicContentControllerMixin(ic);
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.control.content.BasicContentControllerMixin
  // ----------------------------------------------------------------------------

  // The composite as its users see it: the component interface given to them.
  private Component fcComponent;

  /**
   * Holds subcomponents in the order they were added. addFcSubComponent does no duplicate check,
   * so adding one component twice stores it twice.
   */
  private final List<Component> fcSubComponents = new ArrayList<>();

  private void initBasicContentControllerMixin (InitializationContext ic) {
    // The cast is checked only at run time: a "component" entry of another type throws
    // ClassCastException, and a missing entry leaves fcComponent null.
    fcComponent = (Component)ic.interfaces.get("component");
  }

  /**
   * Keeps the subcomponent and tells its super controller that this composite is its parent.
   */
  public void addFcSubComponent (final Component subComponent) throws NoSuchInterfaceException {
    // The list grows before the notification. If the subcomponent has no "super-controller"
    // interface, the NoSuchInterfaceException leaves it listed while its super controller never
    // learns the parent.
    fcSubComponents.add(subComponent);
    ((SuperControllerNotifier)subComponent.getFcInterface("super-controller")).addedToFc(fcComponent);
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.ContentControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.content.BasicContentControllerMixin)";
  }
}
