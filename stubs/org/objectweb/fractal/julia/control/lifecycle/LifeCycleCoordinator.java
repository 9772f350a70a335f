// Stand-in for the runtime's LifeCycleCoordinator (outside code): only the members this project calls.
package org.objectweb.fractal.julia.control.lifecycle;

public interface LifeCycleCoordinator {
  String getFcState();

  void startFc();
}
