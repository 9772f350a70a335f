// Stand-in for the component API's ContentController (outside code): only the members this project calls.
package org.objectweb.fractal.api.control;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;

public interface ContentController {
  void addFcSubComponent(Component subComponent) throws NoSuchInterfaceException;
}
