/*
 * Creates mComposite components whose type lacks the cloneable attribute controller. newFcInstance
 * builds an MCompositeImpl from the eight-interface type and a content object, then supplies it
 * with external and internal interface maps. The external map gets fourteen entries: six
 * unprefixed ones built with mcomp as the last argument, and eight prefixed ones built with null.
 * The internal map holds the eight prefixed names only. Calls share no state, and the no-argument
 * path always ends with null content.
 */
package bralara;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory generated automatically for mComposite.
 */
public class mCompositeFCa3f020cc implements org.objectweb.fractal.bralara.runtime.Factory
{
	// -------------------------------------------------------------------------
	// Implementation of the org.objectweb.fractal.bralara.runtime.Factory interface
	// -------------------------------------------------------------------------

    public org.objectweb.fractal.api.Type getFcInstanceType() {
        org.objectweb.fractal.api.type.InterfaceType[] types = null;
        try {
            // This is the same as mCompositeFC8be975d6 except that
            // ///cloneable-attribute-controller is absent, leaving eight interfaces, all prefixed
            // with "///" or "//". The unprefixed entries built in newFcInstance, such as
            // "lifecycle-controller", are not part of this type. Keep this list in step with the
            // prefixed map entries below.
            types = new org.objectweb.fractal.api.type.InterfaceType[] { new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false) };
            // The BasicComponentType constructor declares InstantiationException, which the
            // surrounding try catches.
            return new org.objectweb.fractal.julia.type.BasicComponentType(types);
        }
        catch (org.objectweb.fractal.api.factory.InstantiationException ie) {
            // With no throws clause on the method, the unchecked wrapper is what escapes,
            // including out of newFcInstance, where this type is built.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie);
        }
    }

    public Object getFcControllerDesc() {
        // Every mComposite factory returns this same descriptor; they differ only in the interfaces
        // they build.
        return "mComposite";
    }

	/**
	 * No content descriptor is given, in line with newFcContent yielding no object.
	 */
	public Object getFcContentDesc() {
		return null;
	}

	public Object newFcContent()
	  throws org.objectweb.fractal.api.factory.InstantiationException
	{
		Object content = null;
			// This is always null, so components from the no-argument newFcInstance carry null
			// content.
			return content;
	}

    public org.objectweb.fractal.api.Component newFcInstance()
		throws org.objectweb.fractal.api.factory.InstantiationException
    {
    	// Content comes first because the overload below passes it straight into the
    	// MCompositeImpl constructor.
    	Object content = newFcContent();
    	return newFcInstance(content);
    }

    /**
     * Nothing is validated here, so a null or arbitrary content object is passed to MCompositeImpl
     * unchanged.
     */
    public org.objectweb.fractal.api.Component newFcInstance(Object content)
		throws org.objectweb.fractal.api.factory.InstantiationException
    {
    	org.objectweb.fractal.koch.factory.MCompositeImpl mcomp;

        // A fresh eight-entry type is built for each instance. The unprefixed names added to
        // fcInterfaces below are not in it.
        mcomp = new org.objectweb.fractal.koch.factory.MCompositeImpl(getFcInstanceType(), content);

        // This raw map is keyed by interface name. Every key below is put once, so no entry is
        // overwritten, and it ends with fourteen entries.
        Map fcInterfaces = new HashMap();
        // This map receives only the eight prefixed names, each as its own object separate from
        // the external copy.
        Map fcInternalInterfaces = new HashMap();

        // initializing interface component
        fcInterfaces.put("component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp, "component", new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false), false, mcomp));

        // initializing interface binding-controller
        fcInterfaces.put("binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp, "binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, mcomp));

        // initializing interface name-controller
        fcInterfaces.put("name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp, "name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, mcomp));

        // initializing interface super-controller
        fcInterfaces.put("super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp, "super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, mcomp));

        // initializing interface lifecycle-controller
        fcInterfaces.put("lifecycle-controller", new bralara.org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinatorFcItf(mcomp, "lifecycle-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false), false, mcomp));

        // initializing interface content-controller
        fcInterfaces.put("content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp, "content-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, mcomp));

        // initializing interface ///membrane-controller
        fcInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp, "///membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false), false, null));
        // This is the internal twin of the external entry above. Its type's client flag and the
        // object's fourth argument are true, where the external copy has them false, and it passes
        // null as the last argument, as every prefixed entry does.
        fcInternalInterfaces.put("///membrane-controller", new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf(mcomp, "///membrane-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", true, false, false), true, null));

        // initializing interface //factory
        fcInterfaces.put("//factory", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp, "//factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, null));
        // "//factory" and "///template" map to the same Template signature and TemplateFcItf
        // class. Only the key and its slashes tell them apart.
        fcInternalInterfaces.put("//factory", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp, "//factory", new org.objectweb.fractal.julia.type.BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, null));

        // initializing interface ///template
        fcInterfaces.put("///template", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp, "///template", new org.objectweb.fractal.julia.type.BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false), false, null));
        fcInternalInterfaces.put("///template", new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf(mcomp, "///template", new org.objectweb.fractal.julia.type.BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", true, false, false), true, null));

        // initializing interface //binding-controller
        fcInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp, "//binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false), false, null));
        // The remaining pairs repeat the pattern, one external object with false flags and one
        // internal object with true ones.
        fcInternalInterfaces.put("//binding-controller", new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf(mcomp, "//binding-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", true, false, false), true, null));

        // initializing interface //component
        fcInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp, "//component", new org.objectweb.fractal.julia.type.BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false), false, null));
        // This is separate from the unprefixed "component" key, which is built with mcomp rather
        // than null.
        fcInternalInterfaces.put("//component", new bralara.org.objectweb.fractal.api.ComponentFcItf(mcomp, "//component", new org.objectweb.fractal.julia.type.BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false), true, null));

        // initializing interface //name-controller
        fcInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp, "//name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false), false, null));
        fcInternalInterfaces.put("//name-controller", new bralara.org.objectweb.fractal.api.control.NameControllerFcItf(mcomp, "//name-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", true, false, false), true, null));

        // initializing interface //super-controller
        fcInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp, "//super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false), false, null));
        fcInternalInterfaces.put("//super-controller", new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf(mcomp, "//super-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false), true, null));

        // initializing interface //content-controller
        fcInterfaces.put("//content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp, "//content-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false), false, null));
        // After this final pair, fourteen external and eight internal entries are in place.
        fcInternalInterfaces.put("//content-controller", new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf(mcomp, "//content-controller", new org.objectweb.fractal.julia.type.BasicInterfaceType("//content-controller", "org.objectweb.fractal.api.control.ContentController", true, false, false), true, null));

        // Both maps are filled before the first is handed over, so the component never receives
        // one half built.
        mcomp.setFcInterfaces(fcInterfaces);
        mcomp.setFcInternalInterfaces(fcInternalInterfaces);

    	// The factory keeps no reference to mcomp or to either map after returning.
    	return mcomp;
    }
}
