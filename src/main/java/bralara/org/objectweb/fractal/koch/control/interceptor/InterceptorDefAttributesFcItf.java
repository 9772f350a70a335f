/*
 * Exposes the interceptor definition attribute through an interface object. setInterceptors passes
 * its string to the implementation stored by setFcItfImpl, and throws NullPointerException while
 * none is stored.
 */
package bralara.org.objectweb.fractal.koch.control.interceptor;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.koch.control.interceptor.InterceptorDefAttributes;

/**
 * Interface object that forwards the InterceptorDefAttributes calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class InterceptorDefAttributesFcItf
  extends BasicComponentInterface
  implements InterceptorDefAttributes
{

  private InterceptorDefAttributes impl;

  public InterceptorDefAttributesFcItf() {
    super();
  }
  public InterceptorDefAttributesFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    public void setInterceptors(String interceptors) {
      if (impl != null)
      {
        
          // The string is handed on without being parsed. FlatPrimitive, for instance, passes a
          // parenthesized list of two generator class names.
          impl.setInterceptors(interceptors);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // The cast throws ClassCastException for a non-null object of another type.
    this.impl = (InterceptorDefAttributes)impl;
  }
}
