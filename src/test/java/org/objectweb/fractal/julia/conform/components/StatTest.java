/*
 * Checks components that serve a "stat-controller" whose getFcCounter returns how many calls to a
 * method of a given name it has counted. Tests make components, bind them to themselves, to others
 * or to subcomponents, make calls through client or exported interfaces, and then read the
 * counters with count. The K components test setting and reading a flag across a binding. Assembly
 * factories are checked for their controllers and names.
 */
package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.objectweb.fractal.julia.conform.components.ParametricAndFlatPrimitiveTest.membraneName;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertServes;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.itf;

import bralara.statCompositeFC58cc7c9e;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.julia.conform.controllers.StatController;
import org.objectweb.fractal.koch.conform.controllers.StatComposite;
import org.objectweb.fractal.koch.conform.controllers.StatPrimitive;
import org.objectweb.fractal.util.Fractal;

public class StatTest {
  /**
   * PrimitiveTest.CONTROLLERS with "stat-controller" added after "component".
   */
  static final String[] CONTROLLERS = {"component", "stat-controller", "lifecycle-controller",
    "binding-controller", "name-controller", "super-controller", "/interceptor-controller",
    "/membrane-controller"};

  /**
   * Counters are kept per method name, for example "n", "m" or "get".
   */
  static int count(Component c, String name) throws Exception {
    return ((StatController) c.getFcInterface("stat-controller")).getFcCounter(name);
  }

  @Test
  public void statPrimitiveCountsEachCallOnBothSidesOfASelfBinding() throws Exception {
    Component c = new CFCstatPrimitiveFC58cc7c9e().newFcInstance();
    assertServes(c, CONTROLLERS);
    assertServes(c, "server", "client", "servers0", "clients0");
    assertEquals(StatPrimitive.class.getName(), membraneName(c));
    // Binding the client to the component's own server puts both ends of the call inside one stat
    // component.
    Fractal.getBindingController(c).bindFc("client", c.getFcInterface("server"));
    assertEquals(3, itf(c, "client").n(3, 1L));
    // The single call is counted twice, once as it leaves through the client and once as it enters
    // through the server.
    assertEquals(2, count(c, "n"));
    // Only n was called, so the counter for m is still 0.
    assertEquals(0, count(c, "m"));
    Fractal.getBindingController(c).bindFc("clients0", c.getFcInterface("servers0"));
    // The collection members count in the same way: one m call through the self binding brings the
    // m counter to 2.
    itf(c, "clients0").m(3);
    assertEquals(2, count(c, "m"));
  }

  @Test
  public void unboundStatClientCountsTheCallBeforeFailing() throws Exception {
    Component c = new CFCstatPrimitiveFC58cc7c9e().newFcInstance();
    try {
      // The test expects the client side to have counted the call before it fails for lack of a
      // binding; no server side is reached, so the count is 1.
      itf(c, "client").n(1, 1L);
      fail();
    } catch (NullPointerException e) {
      assertEquals(1, count(c, "n"));
    }
  }

  @Test
  public void kComponentsStoreAndReachTheFlag() throws Exception {
    Component server = new ServerPrimitiveFactory().newFcInstance();
    assertServes(server, PrimitiveTest.CONTROLLERS);
    assertServes(server, "server", "servers0");
    ((K) server.getFcInterface("server")).set(true);
    assertTrue(((K) server.getFcInterface("server")).get());
    Component client = new ClientPrimitiveFactory().newFcInstance();
    assertServes(client, "client", "clients0");
    Fractal.getBindingController(client).bindFc("client", server.getFcInterface("server"));
    // Through the binding, the client reads the flag stored in the server component.
    assertTrue(((K) client.getFcInterface("client")).get());
    Component stat = new DFCstatPrimitiveFC10be6638().newFcInstance();
    assertServes(stat, CONTROLLERS);
    assertServes(stat, "client", "clients0");
    // The server component has no stat controller, so only the client end of this call lies in a
    // stat component.
    Fractal.getBindingController(stat).bindFc("clients0", server.getFcInterface("servers0"));
    assertTrue(((K) stat.getFcInterface("clients0")).get());
    // Hence the count is 1, unlike the 2 counted through the self binding above.
    assertEquals(1, count(stat, "get"));
  }

  @Test
  public void statCompositeCountsExportedCalls() throws Exception {
    Component c = new statCompositeFC58cc7c9e().newFcInstance();
    assertServes(c, CONTROLLERS);
    assertServes(c, "content-controller", "server", "client", "servers0", "clients0");
    assertEquals(StatComposite.class.getName(), membraneName(c));
    Component sub = new C2primitive().newFcInstance();
    Fractal.getContentController(c).addFcSubComponent(sub);
    // Binding the composite's "server" to the subcomponent's server exports it, so calls on the
    // composite reach the C2primitive content.
    Fractal.getBindingController(c).bindFc("server", sub.getFcInterface("server"));
    assertEquals(21, itf(c, "server").n(21, 1L));
    // An exported call is counted once by the composite.
    assertEquals(1, count(c, "n"));
  }

  @Test
  public void assembliesBuildTheirComponentsAndBindings() throws Exception {
    for (Factory f : new Factory[] {new CInterceptorPrimitives(), new CProxyInterfacePrimitives()}) {
      Component c = f.newFcInstance();
      assertServes(c, CompositeTest.CONTROLLERS);
      // Each assembly component is named after the factory class that made it.
      assertEquals(f.getClass().getName(), Fractal.getNameController(c).getFcName());
    }
    Component c = new CInterceptorComposite().newFcInstance();
    assertServes(c, CONTROLLERS);
    assertEquals(CInterceptorComposite.class.getName(), Fractal.getNameController(c).getFcName());
  }
}
