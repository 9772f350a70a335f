// Stand-in for the runtime's InitializationContext (outside code): what controllers are initialized with.
package org.objectweb.fractal.julia;

import java.util.List;
import java.util.Map;

import org.objectweb.fractal.api.Type;

public class InitializationContext {
  public List controllers;
  public Map interfaces;
  public Map internalInterfaces;
  public Type type;
  public Object content;

  /**
   * The entry of interfaces under that name, with its interface objects peeled off down to their
   * call target; interceptors are left in place. null when there is no such entry.
   */
  public Object getInterface(String name) {
    Object itf = interfaces.get(name);
    while (itf instanceof ComponentInterface) {
      itf = ((ComponentInterface) itf).getFcItfImpl();
    }
    return itf;
  }
}
