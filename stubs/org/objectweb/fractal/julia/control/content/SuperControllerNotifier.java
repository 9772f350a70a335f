// Stand-in for the runtime's SuperControllerNotifier (outside code): a component's record of the
// composites it was added to.
package org.objectweb.fractal.julia.control.content;

import org.objectweb.fractal.api.Component;

public interface SuperControllerNotifier {
  void addedToFc(Component parent);

  Component[] getFcSuperComponents();
}
