/*
 * Checks that parametric, flat and flat parametric primitive factories build components that serve
 * the expected control interfaces, pass server calls to their content and reach another component
 * once their client is bound. Each test loops over several factories of one kind and runs
 * assertWorks on each. It then adds the check for that kind: an attribute controller of type
 * CAttributes, or no super-controller. Interface lookups go through the helpers imported from
 * PrimitiveTest.
 */
package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertMissing;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertServes;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.itf;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.bralara.runtime.opt.comp.FlatPrimitive;
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;
import org.objectweb.fractal.koch.control.membrane.MembraneController;
import org.objectweb.fractal.util.Fractal;

public class ParametricAndFlatPrimitiveTest {
  /**
   * Same as PrimitiveTest.CONTROLLERS but without "super-controller"; the slash-prefixed names are
   * looked up under exactly that spelling.
   */
  static final String[] FLAT_CONTROLLERS = {"component", "lifecycle-controller", "binding-controller",
    "name-controller", "/interceptor-controller", "/membrane-controller"};

  static String membraneName(Component c) throws Exception {
    // The membrane is itself a component, reached through "/membrane-controller". Its name
    // controller gives a name that tests compare with a membrane class name.
    Component membrane = ((MembraneController) c.getFcInterface("/membrane-controller")).getFcMembrane();
    return Fractal.getNameController(membrane).getFcName();
  }

  /** Serves its type, server calls reach the content and the client reaches another component. */
  static void assertWorks(Factory f, String membrane, String... names) throws Exception {
    Component c = f.newFcInstance();
    assertServes(c, names);
    assertServes(c, "server", "client");
    // As in every n call in these tests, the assertion expects the first argument back.
    assertEquals(5, itf(c, "server").n(5, 1L));
    // A fresh C5primitive serves as the target of the client binding made next.
    Component other = new C5primitive().newFcInstance();
    Fractal.getBindingController(c).bindFc("client", other.getFcInterface("server"));
    // This call goes out through the binding made on the line above and reaches the C5primitive's
    // content.
    assertEquals(6, itf(c, "client").n(6, 1L));
    assertEquals(membrane, membraneName(c));
  }

  @Test
  public void parametricPrimitivesServeTheContentAsAttributeController() throws Exception {
    for (Factory f : new Factory[] {new C3parametricPrimitive(), new C4parametricPrimitive(),
        new ParametricPrimitiveFactory(), new CFCparametricPrimitiveFC4bb21b1c()}) {
      // Parametric primitives must serve the full primitive list and report the Primitive
      // membrane.
      assertWorks(f, Primitive.class.getName(), PrimitiveTest.CONTROLLERS);
      // A second instance is made here, so the attribute check holds for a new instance and not
      // only for the one assertWorks built.
      assertTrue(Fractal.getAttributeController(f.newFcInstance()) instanceof CAttributes);
    }
  }

  @Test
  public void flatPrimitivesHaveNoSuperController() throws Exception {
    for (Factory f : new Factory[] {new C2flatPrimitive(), new CFCflatPrimitiveFCb33b269c(),
        new CFCflatPrimitiveFC65e8eedc()}) {
      assertWorks(f, FlatPrimitive.class.getName(), FLAT_CONTROLLERS);
      assertMissing(f.newFcInstance(), "super-controller");
    }
    Component c = new CFCflatPrimitiveFC65e8eedc().newFcInstance();
    // Besides "server", the FC65e8eedc variant serves a "servers3" member that answers n.
    assertEquals(9, itf(c, "servers3").n(9, 1L));
    // This component serves "serverI" and "serverJ" instead of "server" and "client", so
    // assertWorks cannot be used and its checks are repeated by hand.
    Component ij = new CFCflatPrimitiveFC7e58f01d().newFcInstance();
    assertServes(ij, FLAT_CONTROLLERS);
    assertServes(ij, "serverI", "serverJ");
    assertTrue(ij.getFcInterface("serverJ") instanceof J);
    assertEquals(4, itf(ij, "serverI").n(4, 1L));
  }

  @Test
  public void flatParametricPrimitivesAddTheAttributeController() throws Exception {
    for (Factory f : new Factory[] {new C3flatParametricPrimitive(), new FlatParametricPrimitiveFactory()}) {
      assertWorks(f, FlatPrimitive.class.getName(), FLAT_CONTROLLERS);
      assertTrue(Fractal.getAttributeController(f.newFcInstance()) instanceof CAttributes);
    }
  }
}
