// Stand-in for the runtime's BasicComponentInterface (outside code): keeps owner, name, type and the
// internal flag; the fifth constructor argument is the call target, handed to setFcItfImpl.
package org.objectweb.fractal.julia;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;

public abstract class BasicComponentInterface implements ComponentInterface {
  private Component owner;
  private String name;
  private Type type;
  private boolean isInternal;

  public BasicComponentInterface() {
  }

  public BasicComponentInterface(Component owner, String name, Type type, boolean isInternal, Object impl) {
    this.owner = owner;
    this.name = name;
    this.type = type;
    this.isInternal = isInternal;
    setFcItfImpl(impl);
  }

  public Component getFcItfOwner() {
    return owner;
  }

  public String getFcItfName() {
    return name;
  }

  public Type getFcItfType() {
    return type;
  }

  public boolean isFcInternalItf() {
    return isInternal;
  }
}
