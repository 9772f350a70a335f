/*
 * Checks components from primitive factories. It covers the interfaces they serve, lookups of
 * unknown names, client calls before and after binding, collection members made on demand,
 * attribute controllers, and the membrane behind a component. It also holds the static helpers
 * that the other test classes of this package import: CONTROLLERS, assertServes, assertMissing and
 * itf.
 */
package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.NoSuchInterfaceException;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.factory.InstantiationException;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;
import org.objectweb.fractal.bralara.runtime.opt.comp.Primitive;
import org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator;
import org.objectweb.fractal.koch.conform.components.C10primitive;
import org.objectweb.fractal.koch.control.membrane.MembraneController;
import org.objectweb.fractal.util.Fractal;

public class PrimitiveTest {
  /**
   * The names that a plain primitive must serve; StatTest and TemplateTest keep their own lists
   * because their components serve other controllers.
   */
  static final String[] CONTROLLERS = {"component", "lifecycle-controller", "binding-controller",
    "name-controller", "super-controller", "/interceptor-controller", "/membrane-controller"};

  /**
   * An unserved name makes getFcInterface throw NoSuchInterfaceException, which fails the test. A
   * served name must return an interface whose own name matches, so an object returned under a
   * different name fails too.
   */
  static void assertServes(Component c, String... names) throws Exception {
    for (String name : names) {
      assertEquals(name, ((org.objectweb.fractal.api.Interface) c.getFcInterface(name)).getFcItfName());
    }
  }

  /**
   * Passes only if the lookup throws NoSuchInterfaceException whose message is exactly the name; a
   * lookup that succeeds reaches fail(name), which reports the name.
   */
  static void assertMissing(Component c, String name) {
    try {
      c.getFcInterface(name);
      fail(name);
    } catch (NoSuchInterfaceException e) {
      assertEquals(name, e.getMessage());
    }
  }

  static I itf(Component c, String name) throws NoSuchInterfaceException {
    return (I) c.getFcInterface(name);
  }

  @Test
  public void primitiveServesItsTypeAndCallsReachTheContent() throws Exception {
    for (Factory f : new Factory[] {new C2primitive(), new C5primitive(),
        new CFCprimitiveFCb33b269c(), new CFCprimitiveFC8d16b67b()}) {
      Component c = f.newFcInstance();
      assertServes(c, CONTROLLERS);
      assertServes(c, "server", "client");
      // This is the String and byte form of n; the String "x" is expected back.
      assertEquals("x", itf(c, "server").n("x", (byte) 1));
    }
    // A C2primitive component is named after its factory class.
    assertEquals(C2primitive.class.getName(),
        Fractal.getNameController(new C2primitive().newFcInstance()).getFcName());
  }

  @Test
  public void unknownNameThrowsNoSuchInterfaceException() throws Exception {
    Component c = new C2primitive().newFcInstance();
    // "servers0" is missing on C2primitive, although C6primitive serves it further down.
    for (String name : new String[] {"nope", "//component", "/content", "servers0"}) {
      assertMissing(c, name);
    }
  }

  @Test
  public void clientCallsFailUntilBoundThenReachTheOtherContent() throws Exception {
    Component a = new C2primitive().newFcInstance();
    Component b = new C5primitive().newFcInstance();
    try {
      // Before binding, a call through the client is expected to throw NullPointerException whose
      // message contains "not bound".
      itf(a, "client").n(1, 2L);
      fail();
    } catch (NullPointerException e) {
      assertTrue(e.getMessage().contains("not bound"));
    }
    Fractal.getBindingController(a).bindFc("client", b.getFcInterface("server"));
    // After bindFc, the same call reaches b's content and returns its first argument, 42.
    assertEquals(42, itf(a, "client").n(42, 2L));
  }

  @Test
  public void collectionMembersAreMadeOnFirstUseAndBound() throws Exception {
    Component servers = new C6primitive().newFcInstance();
    Component clients = new PrimitiveFactory2().newFcInstance();
    assertServes(servers, CONTROLLERS);
    assertServes(servers, "server", "client", "servers0", "servers1", "clients0");
    // Two lookups of one member name give the same object, so a member is kept once it has been
    // made.
    assertSame(servers.getFcInterface("servers0"), servers.getFcInterface("servers0"));
    // Different member names give different objects.
    assertNotSame(servers.getFcInterface("servers0"), servers.getFcInterface("servers1"));
    assertEquals(7, itf(servers, "servers1").n(7, 1L));
    Fractal.getBindingController(clients).bindFc("clients0", servers.getFcInterface("servers0"));
    assertEquals(8, itf(clients, "clients0").n(8, 1L));
    try {
      // "clients1" was never bound, even though "clients0" was.
      itf(clients, "clients1").n(1, 1L);
      fail();
    } catch (NullPointerException e) {
      // each member is bound on its own
    }
  }

  @Test
  public void primitiveWithAttributesServesTheContentAsAttributeController() throws Exception {
    for (Factory f : new Factory[] {new C10primitive(), new PrimitiveFactory()}) {
      Component c = f.newFcInstance();
      assertServes(c, CONTROLLERS);
      assertServes(c, "attribute-controller", "server", "client");
      // The attribute controller is expected to be of type CAttributes.
      assertTrue(Fractal.getAttributeController(c) instanceof CAttributes);
      // This is the char and double form of n.
      assertEquals('c', itf(c, "server").n('c', 1d));
    }
  }

  @Test
  public void membraneControllerReturnsTheStartedPrimitiveMembrane() throws Exception {
    Component c = new C2primitive().newFcInstance();
    Component membrane =
        ((MembraneController) c.getFcInterface("/membrane-controller")).getFcMembrane();
    // A component's membrane is named after Primitive and is already STARTED when the component is
    // returned.
    assertEquals(Primitive.class.getName(), Fractal.getNameController(membrane).getFcName());
    assertEquals("STARTED", ((LifeCycleCoordinator) membrane.getFcInterface("lifecycle-controller")).getFcState());
    // This membrane is made directly from Primitive and not through a component.
    Component fresh = new Primitive().newFcInstance();
    // Each of these exported membrane interfaces must be a ComponentInterface with a non-null call
    // target.
    for (String name : new String[] {"//component", "//lifecycle-controller", "//binding-controller",
        "//name-controller", "//super-controller", "///interceptor-controller", "///membrane-controller"}) {
      Object exported = fresh.getFcInterface(name);
      assertTrue(name, ((org.objectweb.fractal.julia.ComponentInterface) exported).getFcItfImpl() != null);
    }
  }

  @Test
  public void missingMembraneInterfaceIsWrapped() throws Exception {
    final Component membrane = new Primitive().newFcInstance();
    try {
      // The instance initializer of this anonymous MembraneInitializer asks the membrane for a
      // name it does not serve. The resulting NoSuchInterfaceException must come out as an
      // InstantiationException.
      new MembraneInitializer() {
        { getFcInterface(membrane, "//content-controller"); }
      };
      fail();
    } catch (InstantiationException e) {
      // The message is the wrapped exception's class name followed by the missing name, and the
      // original exception is kept as the cause.
      assertEquals("org.objectweb.fractal.api.NoSuchInterfaceException: //content-controller", e.getMessage());
      assertTrue(e.getCause() instanceof NoSuchInterfaceException);
    }
  }
}
