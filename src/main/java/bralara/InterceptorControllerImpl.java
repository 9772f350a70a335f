/*
 * Content of a membrane's interceptor controller that also carries the interceptor definition
 * attribute. initFcController runs only the empty basic init, and setInterceptors stores the
 * string it is given.
 */
package bralara;

import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.loader.Generated;
import org.objectweb.fractal.koch.control.interceptor.InterceptorController;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class InterceptorControllerImpl
    implements Generated, Controller, InterceptorController, InterceptorDefAttributes
{
  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicControllerMixin
  // ----------------------------------------------------------------------------

  private void initBasicControllerMixin () throws org.objectweb.fractal.api.factory.InstantiationException {


  }

  public void initFcController (InitializationContext ic)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // The basic init has an empty body, so initialisation leaves interceptors untouched; the field
    // is set only through setInterceptors.
    initBasicControllerMixin();
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.koch.control.interceptor.BasicInterceptorDefAttributesMixin
  // ----------------------------------------------------------------------------

  // The interceptor generators of the membrane, as the membrane factory gives them.
  private String interceptors;

  public void setInterceptors (final String interceptors) {
    // Each call replaces the previous value outright, and a null argument is stored as is.
    this.interceptors = interceptors;
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    // Returns the same constant every time: the generator class, this class's name and both mixins
    // named in the section headers, in that order.
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.InterceptorControllerImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.koch.control.interceptor.BasicInterceptorDefAttributesMixin)";
  }
}
