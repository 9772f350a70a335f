// Stand-in for the membrane library's MPrimitiveImpl (outside code): a membrane part that serves its
// interface map and is its own binding, name, super and lifecycle controller.
package org.objectweb.fractal.koch.factory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.NameController;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;

public class MPrimitiveImpl
  implements Component, BindingController, NameController, SuperControllerNotifier, LifeCycleCoordinator
{
  private Map fcInterfaces = new HashMap();
  private String name;
  private final List<Component> parents = new ArrayList<>();
  private String state = "STOPPED";

  public MPrimitiveImpl(Type type, Object content) {
  }

  public void setFcInterfaces(Map fcInterfaces) {
    this.fcInterfaces = fcInterfaces;
  }

  public Object getFcInterface(String interfaceName) throws NoSuchInterfaceException {
    Object itf = fcInterfaces.get(interfaceName);
    if (itf == null) {
      throw new NoSuchInterfaceException(interfaceName);
    }
    return itf;
  }

  public Object[] getFcInterfaces() {
    return fcInterfaces.values().toArray();
  }

  /** Sets the target of the interface of that name. */
  public void bindFc(String clientItfName, Object serverItf) throws NoSuchInterfaceException {
    ((ComponentInterface) getFcInterface(clientItfName)).setFcItfImpl(serverItf);
  }

  public String getFcName() {
    return name;
  }

  public void setFcName(String name) {
    this.name = name;
  }

  public void addedToFc(Component parent) {
    parents.add(parent);
  }

  public Component[] getFcSuperComponents() {
    return parents.toArray(new Component[0]);
  }

  public String getFcState() {
    return state;
  }

  public void startFc() {
    state = "STARTED";
  }
}
