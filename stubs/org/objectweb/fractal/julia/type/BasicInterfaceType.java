// Stand-in for the runtime's BasicInterfaceType (outside code): the type of one interface.
package org.objectweb.fractal.julia.type;

import org.objectweb.fractal.api.type.InterfaceType;

/**
 * Unlike the library class, this stub keeps the five values but offers no getters.
 */
public class BasicInterfaceType implements InterfaceType {
  private final String name;
  private final String signature;
  private final boolean isClient;
  private final boolean isOptional;
  private final boolean isCollection;

  public BasicInterfaceType(String name, String signature, boolean isClient, boolean isOptional, boolean isCollection) {
    this.name = name;
    this.signature = signature;
    this.isClient = isClient;
    this.isOptional = isOptional;
    this.isCollection = isCollection;
  }
}
