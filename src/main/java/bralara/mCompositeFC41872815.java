/*
 * Builds a composite component with a membrane: newFcInstance() gets its content from
 * newFcContent(), which always returns null, and passes it to newFcInstance(Object). That method
 * creates an MCompositeImpl typed by getFcInstanceType(). It fills one map with fifteen external
 * interface objects and another with nine internal ones, then installs both maps on the component
 * and returns it. The declared type lists nine interfaces, each named with a slash prefix; the
 * external map also holds six entries under plain names. Each call builds a fresh type, fresh maps
 * and fresh interface objects, so instances share no state.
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

/**
 * Implements the runtime Factory contract, so a caller can read the type, controller and content
 * descriptors before asking for an instance.
 */
public class mCompositeFC41872815
implements Factory
{


    // Type descriptor
    public Type getFcInstanceType () {
        // A new BasicComponentType is built on every call, not cached. In each BasicInterfaceType
        // the three false flags are, in Julia's constructor order, client, optional and
        // collection. All nine declared interfaces are therefore single, mandatory server
        // interfaces.
        try {
            return new BasicComponentType(
            new InterfaceType[] {
                // lifecycle-controller
                new BasicInterfaceType("//lifecycle-controller",
                    "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                    false, false, false),
                // binding-controller
                new BasicInterfaceType("//binding-controller",
                    "org.objectweb.fractal.api.control.BindingController",
                    false, false, false),
                // component
                new BasicInterfaceType("//component",
                    "org.objectweb.fractal.api.Component",
                    false, false, false),
                // name-controller
                new BasicInterfaceType("//name-controller",
                    "org.objectweb.fractal.api.control.NameController",
                    false, false, false),
                // super-controller
                new BasicInterfaceType("//super-controller",
                    "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                    false, false, false),
                // content-controller
                new BasicInterfaceType("//content-controller",
                    "org.objectweb.fractal.api.control.ContentController",
                    false, false, false),
                // membrane-controller
                new BasicInterfaceType("///membrane-controller",
                    "org.objectweb.fractal.koch.control.membrane.MembraneController",
                    false, false, false),
                // interceptor-controller
                new BasicInterfaceType("///interceptor-controller",
                    "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                    false, false, false),
                // stat-controller
                new BasicInterfaceType("//stat-controller",
                    "org.objectweb.fractal.julia.conform.controllers.StatController",
                    false, false, false),});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // The checked InstantiationException from the type constructor is rewrapped as the
            // runtime's unchecked exception, so this method declares no throws clause. Callers
            // such as newFcInstance(Object) see such a failure as unchecked, not as their declared
            // InstantiationException.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    // Controller desc
    public Object getFcControllerDesc () {
        // Every mComposite factory returns this same controller descriptor.
        return "mComposite";
    }

    // Content desc
    public Object getFcContentDesc () {
        // No content descriptor: this composite has no content class, which matches newFcContent
        // yielding null.
        return null;
    }
    
    // Content instantiation method
    public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException {
        // Content is always null, so newFcInstance() always builds a component without content.
        // The throws clause is declared, but nothing here throws.
        Object                          content         = null;
        return content;
    }

    // New instance method.
    public Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException {
        // Content is fetched first and then passed on, so newFcContent is the single place that
        // decides what a default instance holds; today that is null.
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * Caller-supplied content goes straight into the MCompositeImpl constructor without checks;
     * null is exactly what newFcInstance() passes.
     */
    public Component newFcInstance (Object content)
        throws org.objectweb.fractal.api.factory.InstantiationException {
        // getFcInstanceType runs again here, so each component gets its own type object. If it
        // fails, the unchecked runtime exception escapes before any map is built.
        MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(),
               content);

        // External interfaces, keyed by name. Every key put below is distinct, so no put
        // overwrites another: 6 plain names plus 9 slash-prefixed names gives 15 entries in all.
        Map fcInterfaces = new HashMap();
        // Internal interfaces, keyed by name. Only the 9 slash-prefixed names are put here, none
        // of the plain ones.
        Map fcInternalInterfaces = new HashMap();


        // The six plain-named entries each pass false as the fourth argument and the component
        // itself as the last one. Their names are not among the interface names declared in
        // getFcInstanceType.
        fcInterfaces.put("component", new ComponentFcItf(mcomp,"component",
             new BasicInterfaceType(
                 "component",
                 "org.objectweb.fractal.api.Component",
                 false,
                 false,
                 false),
        false,mcomp));
        fcInterfaces.put("binding-controller", new BindingControllerFcItf(mcomp,"binding-controller",
             new BasicInterfaceType(
                 "binding-controller",
                 "org.objectweb.fractal.api.control.BindingController",
                 false,
                 false,
                 false),
        false,mcomp));
        fcInterfaces.put("name-controller", new NameControllerFcItf(mcomp,"name-controller",
             new BasicInterfaceType(
                 "name-controller",
                 "org.objectweb.fractal.api.control.NameController",
                 false,
                 false,
                 false),
        false,mcomp));
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp,"super-controller",
             new BasicInterfaceType(
                 "super-controller",
                 "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                 false,
                 false,
                 false),
        false,mcomp));
        // Plain lifecycle-controller entry, built the same way as the five other plain entries,
        // with a server-side type and the component as the last argument.
        fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"lifecycle-controller",
             new BasicInterfaceType(
                 "lifecycle-controller",
                 "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                 false,
                 false,
                 false),
        false,mcomp));
        fcInterfaces.put("content-controller", new ContentControllerFcItf(mcomp,"content-controller",
             new BasicInterfaceType(
                 "content-controller",
                 "org.objectweb.fractal.api.control.ContentController",
                 false,
                 false,
                 false),
        false,mcomp));
        // From here on, each slash-prefixed name is added twice. First comes an external entry
        // with false and null as the last two arguments. Then comes an internal entry whose type
        // sets the first flag, client, to true and which passes true and null.
        fcInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",
             new BasicInterfaceType(
                 "//lifecycle-controller",
                 "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                 false,
                 false,
                 false),
        false,null));
        // Internal twin of the entry above: same name and signature, but a client-side type and a
        // separate object. The two maps never share an interface object.
        fcInternalInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",
             new BasicInterfaceType(
                 "//lifecycle-controller",
                 "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("//binding-controller", new BindingControllerFcItf(mcomp,"//binding-controller",
             new BasicInterfaceType(
                 "//binding-controller",
                 "org.objectweb.fractal.api.control.BindingController",
                 false,
                 false,
                 false),
        false,null));
        fcInternalInterfaces.put("//binding-controller", new BindingControllerFcItf(mcomp,"//binding-controller",
             new BasicInterfaceType(
                 "//binding-controller",
                 "org.objectweb.fractal.api.control.BindingController",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("//component", new ComponentFcItf(mcomp,"//component",
             new BasicInterfaceType(
                 "//component",
                 "org.objectweb.fractal.api.Component",
                 false,
                 false,
                 false),
        false,null));
        // The prefixed component interface also gets its own internal object; only the plain
        // component entry receives the component as its last argument.
        fcInternalInterfaces.put("//component", new ComponentFcItf(mcomp,"//component",
             new BasicInterfaceType(
                 "//component",
                 "org.objectweb.fractal.api.Component",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("//name-controller", new NameControllerFcItf(mcomp,"//name-controller",
             new BasicInterfaceType(
                 "//name-controller",
                 "org.objectweb.fractal.api.control.NameController",
                 false,
                 false,
                 false),
        false,null));
        fcInternalInterfaces.put("//name-controller", new NameControllerFcItf(mcomp,"//name-controller",
             new BasicInterfaceType(
                 "//name-controller",
                 "org.objectweb.fractal.api.control.NameController",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp,"//super-controller",
             new BasicInterfaceType(
                 "//super-controller",
                 "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                 false,
                 false,
                 false),
        false,null));
        fcInternalInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(mcomp,"//super-controller",
             new BasicInterfaceType(
                 "//super-controller",
                 "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("//content-controller", new ContentControllerFcItf(mcomp,"//content-controller",
             new BasicInterfaceType(
                 "//content-controller",
                 "org.objectweb.fractal.api.control.ContentController",
                 false,
                 false,
                 false),
        false,null));
        fcInternalInterfaces.put("//content-controller", new ContentControllerFcItf(mcomp,"//content-controller",
             new BasicInterfaceType(
                 "//content-controller",
                 "org.objectweb.fractal.api.control.ContentController",
                 true,
                 false,
                 false),
        true,null));
        // The membrane and interceptor keys carry a triple-slash prefix, unlike the double-slash
        // names above. Each key matches, character for character, the name declared in
        // getFcInstanceType.
        fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp,"///membrane-controller",
             new BasicInterfaceType(
                 "///membrane-controller",
                 "org.objectweb.fractal.koch.control.membrane.MembraneController",
                 false,
                 false,
                 false),
        false,null));
        fcInternalInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp,"///membrane-controller",
             new BasicInterfaceType(
                 "///membrane-controller",
                 "org.objectweb.fractal.koch.control.membrane.MembraneController",
                 true,
                 false,
                 false),
        true,null));
        fcInterfaces.put("///interceptor-controller", new InterceptorControllerFcItf(mcomp,"///interceptor-controller",
             new BasicInterfaceType(
                 "///interceptor-controller",
                 "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                 false,
                 false,
                 false),
        false,null));
        // Internal interceptor-controller entry; like every internal entry, its type has the
        // client flag true while the external one has it false.
        fcInternalInterfaces.put("///interceptor-controller", new InterceptorControllerFcItf(mcomp,"///interceptor-controller",
             new BasicInterfaceType(
                 "///interceptor-controller",
                 "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                 true,
                 false,
                 false),
        true,null));
        // stat-controller, like the membrane and interceptor controllers, exists only under its
        // prefixed name, with no unprefixed entry.
        fcInterfaces.put("//stat-controller", new StatControllerFcItf(mcomp,"//stat-controller",
             new BasicInterfaceType(
                 "//stat-controller",
                 "org.objectweb.fractal.julia.conform.controllers.StatController",
                 false,
                 false,
                 false),
        false,null));
        // Internal stat-controller entry, the ninth and last put into the internal map.
        fcInternalInterfaces.put("//stat-controller", new StatControllerFcItf(mcomp,"//stat-controller",
             new BasicInterfaceType(
                 "//stat-controller",
                 "org.objectweb.fractal.julia.conform.controllers.StatController",
                 true,
                 false,
                 false),
        true,null));

        // Both maps are handed over only once they are fully populated, the external map first and
        // then the internal one.
        mcomp.setFcInterfaces(fcInterfaces);
        mcomp.setFcInternalInterfaces(fcInternalInterfaces);

        // The caller gets the MCompositeImpl itself as the Component, not one of the interface
        // objects stored in the maps.
        return mcomp;
    }


}
