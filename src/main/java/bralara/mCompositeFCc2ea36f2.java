/*
 * Creates "mComposite" components: newFcInstance builds an MCompositeImpl from the six-entry type
 * of getFcInstanceType and a content object (null on the no-argument path), fills an external and
 * an internal map of interface objects keyed by name, and installs both maps before returning. The
 * six unprefixed controllers are external only and take mcomp as their last argument. Each
 * prefixed name is registered in both maps with null as the last argument, the internal copy typed
 * as a client. With no fields, the factory makes every component independently.
 */
package bralara;

import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.julia.factory.TemplateFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

/**
 * Same layout as the other mComposite factories, but the prefixed controllers here are membrane,
 * factory, template, binding, component and name; there are no prefixed stat, lifecycle, super or
 * interceptor controllers.
 */
public class mCompositeFCc2ea36f2 implements Factory {

  /**
   * Six mandatory singleton server interfaces; "//factory" and "///template" share the Template
   * signature but have different names, so both can be declared without clashing.
   */
  public Type getFcInstanceType() {
    try {
      // Built anew on each call, so no type object is shared between components; the constructor's
      // checked InstantiationException is caught below.
      return
        new BasicComponentType(
          new InterfaceType[] {
            new BasicInterfaceType(
              "///membrane-controller",
              "org.objectweb.fractal.koch.control.membrane.MembraneController",
              false, false, false
            ),
            new BasicInterfaceType(
              "//factory",
              "org.objectweb.fractal.julia.factory.Template",
              false, false, false
            ),
            new BasicInterfaceType(
              "///template",
              "org.objectweb.fractal.julia.factory.Template",
              false, false, false
            ),
            new BasicInterfaceType(
              "//binding-controller",
              "org.objectweb.fractal.api.control.BindingController",
              false, false, false
            ),
            new BasicInterfaceType(
              "//component",
              "org.objectweb.fractal.api.Component",
              false, false, false
            ),
            new BasicInterfaceType(
              "//name-controller",
              "org.objectweb.fractal.api.control.NameController",
              false, false, false
            ),
          }
        );
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // Converted to an unchecked exception carrying the original as cause, so the method
      // signature stays free of checked exceptions.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * Always the string "mComposite", the same controller description the other mComposite factory
   * returns.
   */
  public Object getFcControllerDesc() {
    return "mComposite";
  }

  /**
   * Null, matching newFcContent, which also provides no content.
   */
  public Object getFcContentDesc() {
    return null;
  }

  public Object newFcContent()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    // No content object is ever created; the no-argument newFcInstance passes this null on.
    Object content = null;
    return content;
  }

  /**
   * Obtains content from newFcContent and forwards it, so both entry points share one construction
   * path.
   */
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {

    Object content = newFcContent();

    return newFcInstance(content);
  }

  /**
   * Any content, null included, is passed unchanged to MCompositeImpl along with a newly built
   * type.
   */
  public Component newFcInstance(final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
  
    // Created before the interface objects, since each of them takes mcomp as its first argument.
    MCompositeImpl mcomp =
      new MCompositeImpl(getFcInstanceType(), content);

    // External map; it ends with twelve keys, six unprefixed and six prefixed.
    Map fcInterfaces = new HashMap();
    // Internal map; it ends with only the six prefixed names.
    Map fcInternalInterfaces = new HashMap();

    // Unprefixed entries are external only, with the fourth argument false and mcomp as the final
    // argument; their types are built inline and are not part of getFcInstanceType.
    fcInterfaces.put(
      "component",
      new ComponentFcItf(
        mcomp, "component",
        new BasicInterfaceType(
          "component",
          "org.objectweb.fractal.api.Component",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    fcInterfaces.put(
      "binding-controller",
      new BindingControllerFcItf(
        mcomp, "binding-controller",
        new BasicInterfaceType(
          "binding-controller",
          "org.objectweb.fractal.api.control.BindingController",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    fcInterfaces.put(
      "name-controller",
      new NameControllerFcItf(
        mcomp, "name-controller",
        new BasicInterfaceType(
          "name-controller",
          "org.objectweb.fractal.api.control.NameController",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    // super-controller and lifecycle-controller are still registered unprefixed although their
    // prefixed forms are absent from this factory's type.
    fcInterfaces.put(
      "super-controller",
      new SuperControllerNotifierFcItf(
        mcomp, "super-controller",
        new BasicInterfaceType(
          "super-controller",
          "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    fcInterfaces.put(
      "lifecycle-controller",
      new LifeCycleCoordinatorFcItf(
        mcomp, "lifecycle-controller",
        new BasicInterfaceType(
          "lifecycle-controller",
          "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    // Like the two entries above, content-controller has no prefixed counterpart here.
    fcInterfaces.put(
      "content-controller",
      new ContentControllerFcItf(
        mcomp, "content-controller",
        new BasicInterfaceType(
          "content-controller",
          "org.objectweb.fractal.api.control.ContentController",
          false, false, false
        ),
        false,
        mcomp
      )
    );

    // Each prefixed name from here on gets an external object with fourth argument false and an
    // internal client-typed object with fourth argument true, both with null as the last argument.
    fcInterfaces.put(
      "///membrane-controller",
      new MembraneControllerFcItf(
        mcomp, "///membrane-controller",
        new BasicInterfaceType(
          "///membrane-controller",
          "org.objectweb.fractal.koch.control.membrane.MembraneController",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "///membrane-controller",
      new MembraneControllerFcItf(
        mcomp, "///membrane-controller",
        new BasicInterfaceType(
          "///membrane-controller",
          "org.objectweb.fractal.koch.control.membrane.MembraneController",
          true, false, false
        ),
        true,
        null
      )
    );

    // "//factory" and "///template" each get their own pair of TemplateFcItf objects, so the two
    // names never share an interface object despite the same signature.
    fcInterfaces.put(
      "//factory",
      new TemplateFcItf(
        mcomp, "//factory",
        new BasicInterfaceType(
          "//factory",
          "org.objectweb.fractal.julia.factory.Template",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//factory",
      new TemplateFcItf(
        mcomp, "//factory",
        new BasicInterfaceType(
          "//factory",
          "org.objectweb.fractal.julia.factory.Template",
          true, false, false
        ),
        true,
        null
      )
    );

    fcInterfaces.put(
      "///template",
      new TemplateFcItf(
        mcomp, "///template",
        new BasicInterfaceType(
          "///template",
          "org.objectweb.fractal.julia.factory.Template",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "///template",
      new TemplateFcItf(
        mcomp, "///template",
        new BasicInterfaceType(
          "///template",
          "org.objectweb.fractal.julia.factory.Template",
          true, false, false
        ),
        true,
        null
      )
    );

    fcInterfaces.put(
      "//binding-controller",
      new BindingControllerFcItf(
        mcomp, "//binding-controller",
        new BasicInterfaceType(
          "//binding-controller",
          "org.objectweb.fractal.api.control.BindingController",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//binding-controller",
      new BindingControllerFcItf(
        mcomp, "//binding-controller",
        new BasicInterfaceType(
          "//binding-controller",
          "org.objectweb.fractal.api.control.BindingController",
          true, false, false
        ),
        true,
        null
      )
    );

    fcInterfaces.put(
      "//component",
      new ComponentFcItf(
        mcomp, "//component",
        new BasicInterfaceType(
          "//component",
          "org.objectweb.fractal.api.Component",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//component",
      new ComponentFcItf(
        mcomp, "//component",
        new BasicInterfaceType(
          "//component",
          "org.objectweb.fractal.api.Component",
          true, false, false
        ),
        true,
        null
      )
    );

    fcInterfaces.put(
      "//name-controller",
      new NameControllerFcItf(
        mcomp, "//name-controller",
        new BasicInterfaceType(
          "//name-controller",
          "org.objectweb.fractal.api.control.NameController",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//name-controller",
      new NameControllerFcItf(
        mcomp, "//name-controller",
        new BasicInterfaceType(
          "//name-controller",
          "org.objectweb.fractal.api.control.NameController",
          true, false, false
        ),
        true,
        null
      )
    );

    // Both maps are complete before the component receives them; HashMap ignores insertion order,
    // so reordering the puts above changes nothing.
    mcomp.setFcInterfaces(fcInterfaces);

    mcomp.setFcInternalInterfaces(fcInternalInterfaces);

    // Returned as a Component; every controller registered above is reached by its map key through
    // this object.
    return mcomp;
  }
}
