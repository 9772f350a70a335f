// Stand-in for the component API's NameController (outside code): only the members this project calls.
package org.objectweb.fractal.api.control;

public interface NameController {
  String getFcName();

  void setFcName(String name);
}
