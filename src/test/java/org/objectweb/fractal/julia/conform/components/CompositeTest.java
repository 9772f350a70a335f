/*
 * Checks composite factories: which interface names each instance serves, which membrane it
 * reports, and how server and client calls flow once a subcomponent is added and bound.
 * assertServes, itf and membraneName come from the sibling test classes. The factories are grouped
 * by the functional interfaces they expose, and each group gets its own loop.
 */
package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.objectweb.fractal.julia.conform.components.ParametricAndFlatPrimitiveTest.membraneName;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertServes;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.itf;

import bralara.CompositeFactory1;
import bralara.CompositeFactory2;
import bralara.CompositeFactory3;
import bralara.FlagComposite;
import bralara.OverloadedComposite;
import bralara.OverloadedLifeCycleComposite;
import bralara.compositeFC65e8eedc;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;
import org.objectweb.fractal.julia.control.content.SuperControllerNotifier;
import org.objectweb.fractal.koch.conform.components.C9composite;
import org.objectweb.fractal.util.Fractal;

public class CompositeTest {
  /**
   * Every composite in these tests must serve all of these names. Only "/membrane-controller"
   * keeps a leading slash.
   */
  static final String[] CONTROLLERS = {"component", "lifecycle-controller", "binding-controller",
    "name-controller", "super-controller", "content-controller", "/membrane-controller"};

  @Test
  public void compositesServeTheirTypeWithTheContentController() throws Exception {
    // Each factory here must serve both server and client and report the Composite membrane.
    Factory[] withServerAndClient = {new C5composite(), new C6composite(), new C7composite(),
      new CompositeFactory1(), new CompositeFactory2(), new OverloadedComposite(),
      new compositeFC65e8eedc(), new CompositeFactory()};
    for (Factory f : withServerAndClient) {
      Component c = f.newFcInstance();
      assertServes(c, CONTROLLERS);
      assertServes(c, "server", "client");
      assertEquals("org.objectweb.fractal.koch.membrane.Composite", membraneName(c));
    }
    // Only these three are also checked for servers0 and clients0.
    for (Factory f : new Factory[] {new C6composite(), new C7composite(), new CompositeFactory()}) {
      assertServes(f.newFcInstance(), "servers0", "clients0");
    }
    // These two are checked for the controller interfaces only. No functional interface is
    // asserted.
    for (Factory f : new Factory[] {new C9composite(), new CompositeFactory3()}) {
      assertServes(f.newFcInstance(), CONTROLLERS);
    }
    for (Factory f : new Factory[] {new CProxyInterfaceComposite(), new FlagComposite()}) {
      Component c = f.newFcInstance();
      assertServes(c, CONTROLLERS);
      assertServes(c, "client", "clients0");
      // Here the client is expected to implement K rather than I.
      assertTrue(c.getFcInterface("client") instanceof K);
    }
    // This composite serves serverI and serverJ instead of server and client.
    Component ij = new OverloadedLifeCycleComposite().newFcInstance();
    assertServes(ij, CONTROLLERS);
    assertServes(ij, "serverI", "serverJ");
  }

  @Test
  public void exportedSubcomponentServesTheCompositeAndKeepsItsMembrane() throws Exception {
    Component composite = new C5composite().newFcInstance();
    Component sub = new C2primitive().newFcInstance();
    Component other = new C5primitive().newFcInstance();
    // With no subcomponent and nothing bound, the call has no target and ends in a
    // NullPointerException. Any other outcome fails the test.
    try {
      itf(composite, "server").n(1, 1L);
      fail();
    } catch (NullPointerException e) {
      // no content and nothing exported yet
    }
    Fractal.getContentController(composite).addFcSubComponent(sub);
    // Binding the composite's server to the subcomponent's server routes calls into that
    // subcomponent's content, so n(11, 1L) returns 11.
    Fractal.getBindingController(composite).bindFc("server", sub.getFcInterface("server"));
    assertEquals(11, itf(composite, "server").n(11, 1L));
    // The client is bound to a separate component's server, so n(12, 1L) on it returns 12.
    Fractal.getBindingController(composite).bindFc("client", other.getFcInterface("server"));
    assertEquals(12, itf(composite, "client").n(12, 1L));
    // Adding the subcomponent leaves its own Primitive membrane in place, and its super-controller
    // then lists exactly one parent, the composite.
    assertEquals(Primitive.class.getName(), membraneName(sub));
    assertArrayEquals(new Component[] {composite},
        ((SuperControllerNotifier) sub.getFcInterface("super-controller")).getFcSuperComponents());
  }

  @Test
  public void parametricCompositeServesTheContentAsAttributeController() throws Exception {
    for (Factory f : new Factory[] {new C3parametricComposite(), new ParametricCompositeFactory()}) {
      Component c = f.newFcInstance();
      assertServes(c, CONTROLLERS);
      assertServes(c, "attribute-controller", "server", "client");
      // The attribute controller must implement CAttributes, and a server call must reach the
      // content: n(13, 1L) returns 13.
      assertTrue(Fractal.getAttributeController(c) instanceof CAttributes);
      assertEquals(13, itf(c, "server").n(13, 1L));
      assertEquals("org.objectweb.fractal.koch.membrane.ParametricComposite", membraneName(c));
    }
  }

  @Test
  public void unknownNamesAndComponentsWithoutSuperControllerAreRefused() throws Exception {
    Component composite = new C5composite().newFcInstance();
    try {
      // An unknown name fails with a NoSuchInterfaceException whose message is exactly that name.
      Fractal.getBindingController(composite).bindFc("nope", new C5primitive().newFcInstance().getFcInterface("server"));
      fail();
    } catch (NoSuchInterfaceException e) {
      assertEquals("nope", e.getMessage());
    }
    try {
      // A flat primitive serves no super-controller, so adding it fails and the message names the
      // missing interface.
      Fractal.getContentController(composite).addFcSubComponent(new C2flatPrimitive().newFcInstance());
      fail();
    } catch (NoSuchInterfaceException e) {
      assertEquals("super-controller", e.getMessage());
    }
  }
}
