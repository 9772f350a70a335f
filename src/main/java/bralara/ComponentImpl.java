package bralara;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.Controller;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.Interceptor;
import org.objectweb.fractal.julia.loader.Generated;

// ----------------------------------------------------------------------------
// BralaRa mixin
// ----------------------------------------------------------------------------
public class ComponentImpl
    implements Generated, Controller, Component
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
    initBasicComponentMixin(ic);
  }

  // ----------------------------------------------------------------------------
  // Mixin org.objectweb.fractal.julia.BasicComponentMixin
  // ----------------------------------------------------------------------------

  // The context's own maps, shared with the other controllers of the component, so that a
  // collection member made here is seen by them too.
  private Map fcInterfaces;

  private Map fcInternalInterfaces;

  private void initBasicComponentMixin (InitializationContext ic) {
    fcInterfaces = ic.interfaces;
    fcInternalInterfaces = ic.internalInterfaces;
  }

  /**
   * The component's interface of that name. A member of a collection ("servers0" for "servers")
   * is made on first use, from the "/collection/" prototype, with its internal twin.
   */
  public Object getFcInterface (String interfaceName) throws NoSuchInterfaceException {
    Object itf = fcInterfaces.get(interfaceName);
    // The map also holds the content, the controller descriptor and the "//" membrane parts,
    // which are not interfaces of the component.
    if (itf instanceof Interface) return itf;
    String prototype = null;
    for (Iterator i = fcInterfaces.keySet().iterator(); i.hasNext();) {
      String key = (String)i.next();
      String collection = key.startsWith("/collection/") ? key.substring(12) : null;
      if (collection != null && interfaceName.startsWith(collection)
          && interfaceName.length() > collection.length()) prototype = key;
    }
    if (prototype == null) throw new NoSuchInterfaceException(interfaceName);
    newFcCollectionMember(fcInternalInterfaces, prototype, interfaceName);
    return newFcCollectionMember(fcInterfaces, prototype, interfaceName);
  }

  /**
   * The component's interfaces, without the collection prototypes.
   */
  public Object[] getFcInterfaces () {
    List itfs = new ArrayList();
    for (Iterator i = fcInterfaces.entrySet().iterator(); i.hasNext();) {
      Map.Entry e = (Map.Entry)i.next();
      if (e.getValue() instanceof Interface && !((String)e.getKey()).contains("/collection/")) itfs.add(e.getValue());
    }
    return itfs.toArray();
  }

  /**
   * Same class, type and internal flag as the prototype, under its own name; an interceptor behind
   * the prototype is cloned for the member.
   */
  private Object newFcCollectionMember (Map itfs, String prototype, String name) {
    Interface proto = (Interface)itfs.get(prototype);
    if (proto == null) return null;
    Object impl = ((ComponentInterface)proto).getFcItfImpl();
    if (impl instanceof Interceptor) impl = ((Interceptor)impl).clone();
    try {
      Object member = proto.getClass()
        .getConstructor(Component.class, String.class, Type.class, boolean.class, Object.class)
        .newInstance(proto.getFcItfOwner(), name, proto.getFcItfType(), proto.isFcInternalItf(), impl);
      itfs.put(name, member);
      return member;
    }
    catch (ReflectiveOperationException e) {
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
    }
  }

  // ----------------------------------------------------------------------------
  // Generator parameters
  // ----------------------------------------------------------------------------

  public String getFcGeneratorParameters()
  {
    return "(org.objectweb.fractal.bralara.spoon.MixinClassGenerator bralara.ComponentImpl org.objectweb.fractal.julia.BasicControllerMixin org.objectweb.fractal.julia.BasicComponentMixin)";
  }
}
