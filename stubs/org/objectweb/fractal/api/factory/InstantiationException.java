// Stand-in for the component API's InstantiationException (outside code).
package org.objectweb.fractal.api.factory;

public class InstantiationException extends Exception {
  public InstantiationException(String message) {
    super(message);
  }
}
