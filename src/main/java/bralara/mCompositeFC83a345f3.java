/*
 * Builds a composite component with a membrane whose declared type has six interfaces. The
 * membrane and interceptor controllers use triple-slash names; the lifecycle, binding, component
 * and name controllers use double-slash names. newFcInstance() takes null content from
 * newFcContent() and passes it to newFcInstance(Object). That method creates an MCompositeImpl,
 * fills an external map with twelve interface objects and an internal map with six, installs both
 * maps and returns the component. Six external entries use plain names and carry the component as
 * their last constructor argument; the other six use the declared prefixed names and come in
 * external and internal pairs.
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
 * Implements the runtime Factory contract, so a caller can read descriptors first and then call
 * either newFcInstance overload.
 */
public class mCompositeFC83a345f3
implements Factory
{


    // Type descriptor
    public Type getFcInstanceType () {
        // A fresh BasicComponentType is built per call. The three false flags in each
        // BasicInterfaceType are client, optional and collection in Julia's constructor order, so
        // all six interfaces are single, mandatory server interfaces.
        try {
            return new BasicComponentType(
            new InterfaceType[] {
                // membrane-controller
                new BasicInterfaceType("///membrane-controller",
                    "org.objectweb.fractal.koch.control.membrane.MembraneController",
                    false, false, false),
                // interceptor-controller
                new BasicInterfaceType("///interceptor-controller",
                    "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                    false, false, false),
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
                    false, false, false),});
        } catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // Wraps the checked InstantiationException in the runtime's unchecked exception, so
            // this method needs no throws clause.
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
        // No content descriptor, consistent with newFcContent returning null.
        return null;
    }
    
    // Content instantiation method
    public Object newFcContent ()
    throws org.objectweb.fractal.api.factory.InstantiationException {
        // Always null, so every default instance is built without content; nothing here actually
        // throws the declared exception.
        Object                          content         = null;
        return content;
    }

    // New instance method.
    public Component newFcInstance ()
    throws org.objectweb.fractal.api.factory.InstantiationException {
        // The content lookup happens before construction, so newFcContent alone decides what a
        // default instance holds.
        Object content = newFcContent();
        return newFcInstance(content);
    }

    /**
     * Passes the given content, possibly null, directly to MCompositeImpl with no validation.
     */
    public Component newFcInstance (Object content)
        throws org.objectweb.fractal.api.factory.InstantiationException {
        // Calls getFcInstanceType again, so each instance has its own type object. A failure
        // surfaces as the unchecked runtime exception before any interface is created.
        MCompositeImpl mcomp = new MCompositeImpl(getFcInstanceType(),
               content);

        // External map: 6 plain names plus 6 slash-prefixed names gives 12 distinct keys, so no
        // put replaces an earlier one.
        Map fcInterfaces = new HashMap();
        // Internal map: only the 6 slash-prefixed names, each with its own object separate from
        // the external one.
        Map fcInternalInterfaces = new HashMap();


        // Each plain-named entry passes false as the fourth argument and the component itself as
        // the last. None of these names appears in getFcInstanceType.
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
        // super-controller and content-controller appear here only under plain names. Neither the
        // declared type nor the internal map has a prefixed entry for them.
        fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(mcomp,"super-controller",
             new BasicInterfaceType(
                 "super-controller",
                 "org.objectweb.fractal.julia.control.content.SuperControllerNotifier",
                 false,
                 false,
                 false),
        false,mcomp));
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
        // Each prefixed name is put twice from here on: an external object with false and null,
        // then an internal one with true and null, whose type sets the client flag to true.
        fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(mcomp,"///membrane-controller",
             new BasicInterfaceType(
                 "///membrane-controller",
                 "org.objectweb.fractal.koch.control.membrane.MembraneController",
                 false,
                 false,
                 false),
        false,null));
        // Internal twin of the membrane-controller entry: same name and signature, but a
        // client-side type and a distinct object.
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
        fcInternalInterfaces.put("///interceptor-controller", new InterceptorControllerFcItf(mcomp,"///interceptor-controller",
             new BasicInterfaceType(
                 "///interceptor-controller",
                 "org.objectweb.fractal.koch.control.interceptor.InterceptorController",
                 true,
                 false,
                 false),
        true,null));
        // Double-slash names follow, and their keys match the names declared in getFcInstanceType
        // exactly.
        fcInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(mcomp,"//lifecycle-controller",
             new BasicInterfaceType(
                 "//lifecycle-controller",
                 "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator",
                 false,
                 false,
                 false),
        false,null));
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
        // Internal name-controller entry, the sixth and last put into the internal map.
        fcInternalInterfaces.put("//name-controller", new NameControllerFcItf(mcomp,"//name-controller",
             new BasicInterfaceType(
                 "//name-controller",
                 "org.objectweb.fractal.api.control.NameController",
                 true,
                 false,
                 false),
        true,null));

        // The maps are installed only after they are complete, the external map first and then the
        // internal one.
        mcomp.setFcInterfaces(fcInterfaces);
        mcomp.setFcInternalInterfaces(fcInternalInterfaces);

        // Returns the MCompositeImpl itself as the Component, not any of the interface objects in
        // the maps.
        return mcomp;
    }


}
