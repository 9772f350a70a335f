/*
 * Checks template factories. They make components that serve "factory" and "/template" instead of
 * a lifecycle controller, and their membrane is one of the membrane templates named under
 * MEMBRANE. The kinds covered are primitive, flat, parametric and composite templates. assertWorks
 * runs the common checks and returns the component for further checks. Composite templates start
 * with no content: server calls fail until a subcomponent is added and its server is exported.
 */
package org.objectweb.fractal.julia.conform.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.objectweb.fractal.julia.conform.components.ParametricAndFlatPrimitiveTest.membraneName;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertMissing;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.assertServes;
import static org.objectweb.fractal.julia.conform.components.PrimitiveTest.itf;

import bralara.CompositeTemplateLifeCycle;
import bralara.CompositeTemplateOverloaded;
import bralara.compositeTemplateFC58cc7c9e;
import bralara.compositeTemplateFactory1;
import bralara.compositeTemplateFactory2;
import bralara.org.objectweb.fractal.julia.conform.components.CAttributesAC;

import org.junit.Test;
import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.julia.ComponentInterface;
import org.objectweb.fractal.julia.factory.Template;
import org.objectweb.fractal.util.Fractal;

public class TemplateTest {
  /**
   * Unlike PrimitiveTest.CONTROLLERS, there is no lifecycle or interceptor controller; "factory"
   * and "/template" take their place.
   */
  static final String[] CONTROLLERS = {"component", "factory", "/template", "binding-controller",
    "name-controller", "super-controller", "/membrane-controller"};
  /**
   * The flat form of the list above, without "super-controller".
   */
  static final String[] FLAT_CONTROLLERS = {"component", "factory", "/template", "binding-controller",
    "name-controller", "/membrane-controller"};
  /**
   * A membrane class name is this prefix plus a simple name; for example, MEMBRANE +
   * "PrimitiveTemplate" gives "org.objectweb.fractal.koch.membrane.PrimitiveTemplate".
   */
  static final String MEMBRANE = "org.objectweb.fractal.koch.membrane.";

  /** Serves its type, server calls reach the content and the client reaches another component. */
  static Component assertWorks(Factory f, String membrane, String... names) throws Exception {
    Component c = f.newFcInstance();
    assertServes(c, names);
    assertServes(c, "server", "client");
    // A template's "factory" interface must be a Template.
    assertTrue(c.getFcInterface("factory") instanceof Template);
    assertEquals(membrane, membraneName(c));
    Component other = new C5primitive().newFcInstance();
    Fractal.getBindingController(c).bindFc("client", other.getFcInterface("server"));
    assertEquals(6, itf(c, "client").n(6, 1L));
    // The component is returned so that callers can check the same instance further.
    return c;
  }

  @Test
  public void primitiveTemplatesServeTheContentWithoutLifeCycleController() throws Exception {
    for (Factory f : new Factory[] {new C2primitiveTemplate(), new C5primitiveTemplate(),
        new C6primitiveTemplate(), new CFCprimitiveTemplateFCb33b269c(),
        new CFCprimitiveTemplateFC8d16b67b(), new PrimitiveTemplateFactoryV1(), new PrimitiveTemplateFactoryV2()}) {
      Component c = assertWorks(f, MEMBRANE + "PrimitiveTemplate", CONTROLLERS);
      assertEquals(5, itf(c, "server").n(5, 1L));
      // Templates are expected to have no lifecycle controller.
      assertMissing(c, "lifecycle-controller");
    }
    // The C6 template also serves the collection members "servers0" and "clients0".
    assertServes(new C6primitiveTemplate().newFcInstance(), "servers0", "clients0");
  }

  @Test
  public void flatTemplatesHaveNoSuperController() throws Exception {
    for (Factory f : new Factory[] {new C2flatPrimitiveTemplate(), new FlatPrimitiveTemplateFactory(),
        new CFCflatPrimitiveTemplateFC65e8eedc()}) {
      Component c = assertWorks(f, MEMBRANE + "FlatPrimitiveTemplate", FLAT_CONTROLLERS);
      assertEquals(5, itf(c, "server").n(5, 1L));
      assertMissing(c, "super-controller");
    }
    // This template serves "serverI" and "serverJ" instead of "server" and "client", so
    // assertWorks does not apply.
    Component ij = new CFCflatPrimitiveTemplateFC7e58f01d().newFcInstance();
    assertServes(ij, FLAT_CONTROLLERS);
    assertEquals(4, itf(ij, "serverI").n(4, 1L));
    assertTrue(ij.getFcInterface("serverJ") instanceof J);
  }

  @Test
  public void parametricTemplatesForwardAttributesToTheCloneableAttributeController() throws Exception {
    for (Factory f : new Factory[] {new C3parametricPrimitiveTemplate(), new C4parametricPrimitiveTemplate(),
        new ParametricPrimitiveTemplateFactory(), new CFCparametricPrimitiveTemplateFCAttributesServerClient()}) {
      Component c = assertWorks(f, MEMBRANE + "ParametricPrimitiveTemplate", CONTROLLERS);
      assertEquals(5, itf(c, "server").n(5, 1L));
      // Parametric templates serve both attribute interfaces; the call target of
      // "attribute-controller" must be a CAttributesAC.
      assertServes(c, "/cloneable-attribute-controller", "attribute-controller");
      assertTrue(((ComponentInterface) c.getFcInterface("attribute-controller")).getFcItfImpl() instanceof CAttributesAC);
    }
    for (Factory f : new Factory[] {new C3flatParametricPrimitiveTemplate(), new CFCflatParametricPrimitiveTemplateFCc80c561b()}) {
      Component c = assertWorks(f, MEMBRANE + "FlatParametricPrimitiveTemplate", FLAT_CONTROLLERS);
      // Flat parametric templates give a CAttributes attribute controller here, not the
      // CAttributesAC checked for the other parametric templates.
      assertTrue(Fractal.getAttributeController(c) instanceof CAttributes);
    }
    for (Factory f : new Factory[] {new C3parametricCompositeTemplate(), new CFCparametricCompositeTemplateFCc80c561b()}) {
      Component c = assertWorks(f, MEMBRANE + "ParametricCompositeTemplate", CONTROLLERS);
      assertServes(c, "content-controller", "/cloneable-attribute-controller");
      assertTrue(((ComponentInterface) c.getFcInterface("attribute-controller")).getFcItfImpl() instanceof CAttributesAC);
    }
  }

  @Test
  public void compositeTemplatesTakeSubcomponentsAndExportThem() throws Exception {
    for (Factory f : new Factory[] {new C5compositeTemplate(), new C6compositeTemplate(),
        new C7compositeTemplate(), new compositeTemplateFactory1(), new compositeTemplateFactory2(),
        new compositeTemplateFC58cc7c9e(), new CompositeTemplateOverloaded()}) {
      Component c = assertWorks(f, MEMBRANE + "CompositeTemplate", CONTROLLERS);
      assertServes(c, "content-controller");
      try {
        itf(c, "server").n(1, 1L);
        fail();
      } catch (NullPointerException e) {
        // no content and nothing exported yet
      }
      Component sub = new C2primitive().newFcInstance();
      // A subcomponent is added first, then the composite's "server" is bound to it; only after
      // both steps does the call on the next line reach content.
      Fractal.getContentController(c).addFcSubComponent(sub);
      Fractal.getBindingController(c).bindFc("server", sub.getFcInterface("server"));
      assertEquals(7, itf(c, "server").n(7, 1L));
    }
    // This composite template serves "serverI" and "serverJ" in place of "server".
    Component ij = new CompositeTemplateLifeCycle().newFcInstance();
    assertServes(ij, CONTROLLERS);
    assertServes(ij, "content-controller", "serverI", "serverJ");
  }
}
