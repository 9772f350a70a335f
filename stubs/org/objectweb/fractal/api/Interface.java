// Stand-in for the component API's Interface (outside code): only the members this project calls.
package org.objectweb.fractal.api;

public interface Interface {
  Component getFcItfOwner();

  String getFcItfName();

  Type getFcItfType();

  boolean isFcInternalItf();
}
