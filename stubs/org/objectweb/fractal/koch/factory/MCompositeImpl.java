// Stand-in for the membrane library's MCompositeImpl (outside code): a membrane composite that holds
// its parts, exports their interfaces and starts them.
package org.objectweb.fractal.koch.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

public class MCompositeImpl extends MPrimitiveImpl implements ContentController {
  private Map fcInternalInterfaces = new HashMap();
  private final List<Component> parts = new ArrayList<>();

  public MCompositeImpl(Type type, Object content) {
    super(type, content);
  }

  public void setFcInternalInterfaces(Map fcInternalInterfaces) {
    this.fcInternalInterfaces = fcInternalInterfaces;
  }

  /** An export: the internal twin of that name and the external interface both lead to serverItf. */
  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    ComponentInterface twin = (ComponentInterface) fcInternalInterfaces.get(clientItfName);
    if (twin == null) {
      throw new NoSuchInterfaceException(clientItfName);
    }
    twin.setFcItfImpl(serverItf);
    super.bindFc(clientItfName, serverItf);
  }

  public void addFcSubComponent(Component part) throws NoSuchInterfaceException {
    parts.add(part);
    ((SuperControllerNotifier) part.getFcInterface("super-controller")).addedToFc(this);
  }

  public void startFc() {
    super.startFc();
    for (Component part : parts) {
      ((LifeCycleCoordinator) part).startFc();
    }
  }
}
