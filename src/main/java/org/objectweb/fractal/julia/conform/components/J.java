package org.objectweb.fractal.julia.conform.components;

/**
 * Functional interface of "serverJ". It declares no method.
 */
public interface J
{
}
