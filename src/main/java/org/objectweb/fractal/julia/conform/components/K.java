package org.objectweb.fractal.julia.conform.components;

/**
 * Functional interface of the K-typed test components: set stores a flag, get returns it.
 */
public interface K
{
  void set(boolean x);

  boolean get();
}
