// Stand-in for the component API's NoSuchInterfaceException (outside code).
package org.objectweb.fractal.api;

public class NoSuchInterfaceException extends Exception {
  public NoSuchInterfaceException(String interfaceName) {
    super(interfaceName);
  }
}
