package org.objectweb.fractal.bralara.runtime;

/**
 * Unchecked carrier for a checked exception thrown where the method declares none.
 */
public class RuntimeException extends java.lang.RuntimeException
{
  public RuntimeException(Throwable cause)
  {
    super(cause);
  }
}
