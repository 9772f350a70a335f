/*
 * Binds client interfaces of a component by pointing each interface object at the given server
 * interface. initFcController must be called first: it stores the "component" interface and the
 * internal-interface map taken from the initialization context. bindFc looks the name up through
 * that component and binds the interface it gets. It then binds the internal interface of the same
 * name, if there is one. bindFcItf does each step by setting either an interceptor's delegate or
 * the interface's implementation.
 */
package bralara;

import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class ContainerBindingControllerImpl
    implements Generated, Controller, BindingController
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
    initBasicBindingControllerMixin(ic);
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.control.binding.BasicBindingControllerMixin
  // ----------------------------------------------------------------------------

  // The component controller, which also makes collection members on first use.
  private Component fcComponent;

  private Map fcInternalInterfaces;

  private void initBasicBindingControllerMixin (InitializationContext ic) {
    // This is read once; bindFc calls getFcInterface on it, so initFcController has to run before
    // any binding.
    fcComponent = (Component)ic.getInterface("component");
    fcInternalInterfaces = ic.internalInterfaces;
  }

  /**
   * The interface of that name and its internal twin then lead to serverItf. On a composite, a
   * server name binds it to a subcomponent's interface.
   */
  public void bindFc (final String clientItfName, final Object serverItf)
    throws NoSuchInterfaceException
  {
    // A NoSuchInterfaceException thrown here leaves every binding unchanged, since it comes before
    // any update.
    bindFcItf(fcComponent.getFcInterface(clientItfName), serverItf);
    // A name with no internal interface gives null, and only the external interface is bound. When
    // the component controller is a ComponentImpl, the call above has already made a collection
    // member's twin, so it is found here.
    Object twin = fcInternalInterfaces.get(clientItfName);
    if (twin != null) bindFcItf(twin, serverItf);
  }

  /**
   * An interceptor behind the interface keeps its place: its delegate is set instead.
   */
  private void bindFcItf (final Object itf, final Object serverItf) {
    // The interface must be a ComponentInterface, or the cast fails. Binding again replaces the
    // earlier target, so the last bindFc wins.
    Object impl = ((ComponentInterface)itf).getFcItfImpl();
    if (impl instanceof Interceptor) ((Interceptor)impl).setFcItfDelegate(serverItf);
    else ((ComponentInterface)itf).setFcItfImpl(serverItf);
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.ContainerBindingControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.control.binding.BasicBindingControllerMixin)";
  }
}
