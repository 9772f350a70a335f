package org.objectweb.fractal.julia.conform.components;

/**
 * Content of the K-typed test components: get returns what set stored last.
 */
public class D implements K
{
  private boolean value;

  public void set(boolean x) {
    value = x;
  }

  public boolean get() {
    return value;
  }
}
