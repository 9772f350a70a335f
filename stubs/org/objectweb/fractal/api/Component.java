// Stand-in for the component API's Component (outside code): only the members this project calls.
package org.objectweb.fractal.api;

public interface Component {
  Object getFcInterface(String interfaceName) throws NoSuchInterfaceException;

  Object[] getFcInterfaces();
}
