// Stand-in for the runtime's BasicComponentType (outside code): a component type as its interface types.
package org.objectweb.fractal.julia.type;

import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.api.type.InterfaceType;

public class BasicComponentType implements Type {
  private final InterfaceType[] interfaceTypes;

  public BasicComponentType(InterfaceType[] interfaceTypes) throws InstantiationException {
    this.interfaceTypes = interfaceTypes.clone();
  }
}
