// Stand-in for the utility class Fractal (outside code): each getter looks the controller up by its name.
package org.objectweb.fractal.util;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.control.AttributeController;
import org.objectweb.fractal.api.control.BindingController;
import org.objectweb.fractal.api.control.ContentController;
import org.objectweb.fractal.api.control.NameController;

public class Fractal {
  public static AttributeController getAttributeController(Component component) throws NoSuchInterfaceException {
    return (AttributeController) component.getFcInterface("attribute-controller");
  }

  public static BindingController getBindingController(Component component) throws NoSuchInterfaceException {
    return (BindingController) component.getFcInterface("binding-controller");
  }

  public static ContentController getContentController(Component component) throws NoSuchInterfaceException {
    return (ContentController) component.getFcInterface("content-controller");
  }

  public static NameController getNameController(Component component) throws NoSuchInterfaceException {
    return (NameController) component.getFcInterface("name-controller");
  }
}
