/*
 * Exposes a super-controller notifier through an interface object. addedToFc and
 * getFcSuperComponents each check that an implementation is stored and then pass the call to it.
 * Both fail alike with NullPointerException until setFcItfImpl has been given a non-null object.
 */
package bralara.org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.BasicComponentInterface;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

/**
 * Interface object that forwards the SuperControllerNotifier calls to the object given to setFcItfImpl, and
 * throws while none is set.
 */
public class SuperControllerNotifierFcItf
  extends BasicComponentInterface
  implements SuperControllerNotifier
{

  private SuperControllerNotifier impl;

  public SuperControllerNotifierFcItf() {
    super();
  }
  public SuperControllerNotifierFcItf(
    final Component owner,
    final String name,
    final Type type,
    final boolean isInternal,
    final Object impl)
  {
    super(owner,name,type,isInternal,impl);
  }

    /**
     * The parent is handed on as it is, and nothing is recorded in this object.
     */
    public void addedToFc(Component parent) {
      if (impl != null)
      {
        
          impl.addedToFc(parent);

      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

    public Component[] getFcSuperComponents() {
      if (impl != null)
      {   Component[] _juliacres;
          // The array from the implementation is returned as it is, and this method makes no copy
          // of it.
          _juliacres = impl.getFcSuperComponents();

          return _juliacres;
      }
      else throw new NullPointerException(
        "Trying to invoke a method on a client or server interface " +
        "whose complementary interface is not bound.");
    }

  public Object getFcItfImpl () {
    return impl;
  }
  public void setFcItfImpl (final Object impl) {
    // A non-null value of another type throws ClassCastException.
    this.impl = (SuperControllerNotifier)impl;
  }
}
