/*
 * Creates "mComposite" components: getFcInstanceType declares the component type, and
 * newFcInstance builds an MCompositeImpl from that type and a content object, then fills two
 * name-keyed maps of interface objects and hands both to the component. Unprefixed names such as
 * "component" or "content-controller" go only into the external map and take mcomp as their last
 * constructor argument. Each "//" or "///" name goes into both maps, once as a server interface
 * and once as a client-typed internal copy, and both copies take null as their last argument. The
 * factory has no fields, so every call yields a fresh, independent component.
 */
package bralara;

import java.util.HashMap;
import java.util.Map;

import bralara.org.objectweb.fractal.api.ComponentFcItf;
import bralara.org.objectweb.fractal.api.control.BindingControllerFcItf;
import bralara.org.objectweb.fractal.api.control.ContentControllerFcItf;
import bralara.org.objectweb.fractal.api.control.NameControllerFcItf;
import bralara.org.objectweb.fractal.julia.conform.controllers.StatControllerFcItf;
import bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf;
import bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf;
import bralara.org.objectweb.fractal.koch.control.interceptor.InterceptorControllerFcItf;
import bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.koch.factory.MCompositeImpl;

public class mCompositeFCbb7d2f5a implements Factory {

  /**
   * Declares the eight prefixed interfaces, each with the three BasicInterfaceType flags (client,
   * optional, collection) all false, so each is a mandatory singleton server interface. The
   * unprefixed names added in newFcInstance are absent from this type.
   */
  public Type getFcInstanceType() {
    try {
      // A new BasicComponentType is built on every call, so each component created in
      // newFcInstance gets its own type object. Its constructor declares the checked
      // InstantiationException caught below.
      return
        new BasicComponentType(
          new InterfaceType[] {
            new BasicInterfaceType(
              "//stat-controller",
              "org.objectweb.fractal.julia.conform.controllers.StatController",
              false, false, false
            ),
            new BasicInterfaceType(
              "//lifecycle-controller",
              "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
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
            new BasicInterfaceType(
              "//super-controller",
              "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
              false, false, false
            ),
            new BasicInterfaceType(
              "///interceptor-controller",
              "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
              false, false, false
            ),
            new BasicInterfaceType(
              "///membrane-controller",
              "org.objectweb.fractal.koch.control.membrane.MembraneController",
              false, false, false
            ),
          }
        );
    } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
      // Rethrown unchecked with the original as cause, so this method declares no checked
      // exception while keeping the failure reason.
      throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
    }
  }

  /**
   * The fixed string "mComposite" is the controller description for every component this factory
   * makes.
   */
  public Object getFcControllerDesc() {
    return "mComposite";
  }

  /**
   * Null, consistent with newFcContent, which supplies no content object either.
   */
  public Object getFcContentDesc() {
    return null;
  }

  /**
   * Always yields null, so components made through the no-argument newFcInstance have no content.
   */
  public Object newFcContent()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
    Object content = null;
    return content;
  }

  /**
   * Fetches content from newFcContent and delegates to newFcInstance(Object), so both entry points
   * build components the same way.
   */
  public Component newFcInstance()
    throws org.objectweb.fractal.api.factory.InstantiationException
  {

    Object content = newFcContent();

    return newFcInstance(content);
  }

  /**
   * The content may be any object, including null; it goes unchanged to the MCompositeImpl
   * constructor together with a freshly built type.
   */
  public Component newFcInstance(final Object content)
    throws org.objectweb.fractal.api.factory.InstantiationException
  {
  
    // The component must exist first because every interface object below takes it as its first
    // argument.
    MCompositeImpl mcomp =
      new MCompositeImpl(getFcInstanceType(), content);

    // External interfaces by name; after the puts below it holds fourteen keys, six unprefixed and
    // eight prefixed.
    Map fcInterfaces = new HashMap();
    // Internal interfaces by name; only the eight prefixed names go here, each as an object
    // distinct from its external twin.
    Map fcInternalInterfaces = new HashMap();

    // Unprefixed entries are external only, with the fourth argument false and mcomp as the final
    // argument; their types are built inline rather than taken from getFcInstanceType.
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

    // content-controller is the only unprefixed entry here with no prefixed counterpart in this
    // factory.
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

    // From here each prefixed name is put twice: the external object has all type flags false and
    // fourth argument false, and the internal one sets the client flag and fourth argument to
    // true. Both pass null as the last argument.
    fcInterfaces.put(
      "//stat-controller",
      new StatControllerFcItf(
        mcomp, "//stat-controller",
        new BasicInterfaceType(
          "//stat-controller",
          "org.objectweb.fractal.julia.conform.controllers.StatController",
          false, false, false
        ),
        false,
        null
      )
    );
    // Same key as the external entry but a separate object, typed as a client interface so it
    // faces the inside of the component.
    fcInternalInterfaces.put(
      "//stat-controller",
      new StatControllerFcItf(
        mcomp, "//stat-controller",
        new BasicInterfaceType(
          "//stat-controller",
          "org.objectweb.fractal.julia.conform.controllers.StatController",
          true, false, false
        ),
        true,
        null
      )
    );

    fcInterfaces.put(
      "//lifecycle-controller",
      new LifeCycleCoordinatorFcItf(
        mcomp, "//lifecycle-controller",
        new BasicInterfaceType(
          "//lifecycle-controller",
          "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//lifecycle-controller",
      new LifeCycleCoordinatorFcItf(
        mcomp, "//lifecycle-controller",
        new BasicInterfaceType(
          "//lifecycle-controller",
          "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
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

    fcInterfaces.put(
      "//super-controller",
      new SuperControllerNotifierFcItf(
        mcomp, "//super-controller",
        new BasicInterfaceType(
          "//super-controller",
          "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "//super-controller",
      new SuperControllerNotifierFcItf(
        mcomp, "//super-controller",
        new BasicInterfaceType(
          "//super-controller",
          "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
          true, false, false
        ),
        true,
        null
      )
    );

    // The "///" names follow the same pairing as the "//" ones; each key string here equals the
    // name declared for it in getFcInstanceType.
    fcInterfaces.put(
      "///interceptor-controller",
      new InterceptorControllerFcItf(
        mcomp, "///interceptor-controller",
        new BasicInterfaceType(
          "///interceptor-controller",
          "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
          false, false, false
        ),
        false,
        null
      )
    );
    fcInternalInterfaces.put(
      "///interceptor-controller",
      new InterceptorControllerFcItf(
        mcomp, "///interceptor-controller",
        new BasicInterfaceType(
          "///interceptor-controller",
          "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
          true, false, false
        ),
        true,
        null
      )
    );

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

    // Both maps are fully populated before reaching the component; HashMap keeps no insertion
    // order, so the order of the put calls above has no effect on the result.
    mcomp.setFcInterfaces(fcInterfaces);

    // Installed after the external map, completing the component's interface set before it is
    // returned.
    mcomp.setFcInternalInterfaces(fcInternalInterfaces);

    // Returned as a Component, so MCompositeImpl is usable through that interface; callers reach
    // the controllers above by name through it.
    return mcomp;
  }
}
