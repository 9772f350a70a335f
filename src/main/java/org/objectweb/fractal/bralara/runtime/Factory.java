package org.objectweb.fractal.bralara.runtime;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.InstantiationException;

/**
 * A generated factory: besides the API factory methods, it makes the content on its own and builds
 * a component around a content given by the caller.
 */
public interface Factory extends org.objectweb.fractal.api.factory.Factory
{
  Object newFcContent() throws InstantiationException;

  Component newFcInstance(Object content) throws InstantiationException;
}
