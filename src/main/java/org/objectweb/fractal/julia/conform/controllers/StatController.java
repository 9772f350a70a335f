package org.objectweb.fractal.julia.conform.controllers;

/**
 * Type of a stat component's "stat-controller" interface: how many calls its interceptors counted
 * under each method name.
 */
public interface StatController
{
  int getFcCounter(String name);
}
