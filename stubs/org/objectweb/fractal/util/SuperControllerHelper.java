// Stand-in for the utility class SuperControllerHelper (outside code).
package org.objectweb.fractal.util;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;

public class SuperControllerHelper {
  /** Follows the first parent through "super-controller" and returns the last component reached. */
  public static Component getTopMostComponent(Component component) {
    while (true) {
      Component[] parents;
      try {
        parents = ((SuperControllerNotifier) component.getFcInterface("super-controller")).getFcSuperComponents();
      } catch (NoSuchInterfaceException e) {
        return component;
      }
      if (parents.length == 0) {
        return component;
      }
      component = parents[0];
    }
  }
}
