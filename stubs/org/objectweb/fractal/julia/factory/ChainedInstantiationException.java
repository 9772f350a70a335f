// Stand-in for the runtime's ChainedInstantiationException (outside code): the message is the third
// argument, the cause the first.
package org.objectweb.fractal.julia.factory;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

public class ChainedInstantiationException extends InstantiationException {
  public ChainedInstantiationException(Throwable exception, Component component, String message) {
    super(message);
    initCause(exception);
  }
}
