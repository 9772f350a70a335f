/*
 * Builds an MCompositeImpl component whose type declares seven server interfaces and attaches
 * interface objects to it. newFcInstance() takes null content from newFcContent and passes it to
 * newFcInstance(Object), which creates the component from getFcInstanceType, fills an external and
 * an internal interface map, and installs both before returning. Six control interfaces with plain
 * names are built with the component as their last argument. Each declared interface gets an
 * external object and a client-typed internal twin, both with null in that place. Nothing is
 * cached, so every call yields a fresh type, fresh maps and fresh interface objects.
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

public class mCompositeFC172be168 implements Factory { 


 /**
  * The three false flags make every declared interface server, mandatory and single. The names
  * keep their // or /// prefix and are the exact keys used for the matching map entries in
  * newFcInstance(Object), so renaming one here without renaming it there leaves the type and the
  * maps out of step.
  */
 public Type getFcInstanceType()  { 
    try { 
       return new BasicComponentType( 
           new InterfaceType[] { 
               new BasicInterfaceType("//lifecycle-controller","org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator" 
                 ,false, false, false), 
               new BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController" 
                 ,false, false, false), 
               new BasicInterfaceType("//component","org.objectweb.fractal.api.Component" 
                 ,false, false, false), 
               new BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController" 
                 ,false, false, false), 
               new BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier" 
                 ,false, false, false), 
               new BasicInterfaceType("///interceptor-controller","org.objectweb.fractal.koch.control.interceptor.InterceptorController" 
                 ,false, false, false), 
               new BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController" 
                 ,false, false, false)
           } 
       );     
    } catch(org.objectweb.fractal.api.factory.InstantiationException ie) { 
       // The InstantiationException the type constructor may throw becomes an unchecked runtime
       // exception, so neither this method nor its callers need a throws clause for it.
       throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie); 
    } 
 } 
 /**
  * The controller description is the fixed string mComposite, while the content description is
  * null.
  */
 public Object getFcControllerDesc()  { 
     return "mComposite";
 } 
 public Object getFcContentDesc()  { 
  return null; 
 } 
 /**
  * Content is always null, so newFcInstance() always builds a component with no content; other
  * content can only come in through newFcInstance(Object).
  */
 public Object newFcContent()
 throws org.objectweb.fractal.api.factory.InstantiationException { 
 Object content = null; 
 return content; 
 } 
 public Component newFcInstance()
 throws org.objectweb.fractal.api.factory.InstantiationException { 
 Object content = newFcContent(); 
 return newFcInstance(content); 
 } 
 /**
  * The content argument goes to MCompositeImpl as given, with no check here, so null is accepted.
  */
 public Component newFcInstance(Object content)
 throws org.objectweb.fractal.api.factory.InstantiationException { 
 MCompositeImpl mcomp = new MCompositeImpl( 
 getFcInstanceType(), content); 
 // When filled, fcInterfaces holds thirteen entries, six control plus seven declared, and
 // fcInternalInterfaces holds seven, one per declared interface. Keys are exact names, slashes
 // included, so component and //component are separate entries.
 Map fcInterfaces = new HashMap(); 
 Map fcInternalInterfaces = new HashMap(); 
// The six plain-named control interfaces appear only in the external map and are not listed in the
// type. Each passes mcomp both as owner and as last argument.
fcInterfaces.put("component", new ComponentFcItf(
     mcomp,
     "component",
     new BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false),
     false,
     mcomp));
fcInterfaces.put("binding-controller", new BindingControllerFcItf(
     mcomp,
     "binding-controller",
     new BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
     false,
     mcomp));
fcInterfaces.put("name-controller", new NameControllerFcItf(
     mcomp,
     "name-controller",
     new BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
     false,
     mcomp));
fcInterfaces.put("super-controller", new SuperControllerNotifierFcItf(
     mcomp,
     "super-controller",
     new BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
     false,
     mcomp));
fcInterfaces.put("lifecycle-controller", new LifeCycleCoordinatorFcItf(
     mcomp,
     "lifecycle-controller",
     new BasicInterfaceType("lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
     false,
     mcomp));
fcInterfaces.put("content-controller", new ContentControllerFcItf(
     mcomp,
     "content-controller",
     new BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false),
     false,
     mcomp));
// Each declared interface is added twice under the same key. The external object has a server type
// and false, while the internal one has a client type (first flag true) and true. Both pass null
// rather than mcomp as last argument.
fcInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(
     mcomp,
     "//lifecycle-controller",
     new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//lifecycle-controller", new LifeCycleCoordinatorFcItf(
     mcomp,
     "//lifecycle-controller",
     new BasicInterfaceType("//lifecycle-controller", "org.objectweb.fractal.julia.control.lifecycle.LifeCycleCoordinator", true, false, false),
     true,
     null));
fcInterfaces.put("//binding-controller", new BindingControllerFcItf(
     mcomp,
     "//binding-controller",
     new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//binding-controller", new BindingControllerFcItf(
     mcomp,
     "//binding-controller",
     new BasicInterfaceType("//binding-controller", "org.objectweb.fractal.api.control.BindingController", true, false, false),
     true,
     null));
fcInterfaces.put("//component", new ComponentFcItf(
     mcomp,
     "//component",
     new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//component", new ComponentFcItf(
     mcomp,
     "//component",
     new BasicInterfaceType("//component", "org.objectweb.fractal.api.Component", true, false, false),
     true,
     null));
fcInterfaces.put("//name-controller", new NameControllerFcItf(
     mcomp,
     "//name-controller",
     new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//name-controller", new NameControllerFcItf(
     mcomp,
     "//name-controller",
     new BasicInterfaceType("//name-controller", "org.objectweb.fractal.api.control.NameController", true, false, false),
     true,
     null));
fcInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(
     mcomp,
     "//super-controller",
     new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//super-controller", new SuperControllerNotifierFcItf(
     mcomp,
     "//super-controller",
     new BasicInterfaceType("//super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", true, false, false),
     true,
     null));
// The interceptor and membrane controllers carry a /// prefix instead of //; in every entry the
// key, the object's name and the type's name are the same string.
fcInterfaces.put("///interceptor-controller", new InterceptorControllerFcItf(
     mcomp,
     "///interceptor-controller",
     new BasicInterfaceType("///interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", false, false, false),
     false,
     null));
fcInternalInterfaces.put("///interceptor-controller", new InterceptorControllerFcItf(
     mcomp,
     "///interceptor-controller",
     new BasicInterfaceType("///interceptor-controller", "org.objectweb.fractal.koch.control.interceptor.InterceptorController", true, false, false),
     true,
     null));
fcInterfaces.put("///membrane-controller", new MembraneControllerFcItf(
     mcomp,
     "///membrane-controller",
     new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false),
     false,
     null));
fcInternalInterfaces.put("///membrane-controller", new MembraneControllerFcItf(
     mcomp,
     "///membrane-controller",
     new BasicInterfaceType("///membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", true, false, false),
     true,
     null));
    // Both maps are installed before mcomp is returned, so the caller never receives the component
    // without its interfaces.
    mcomp.setFcInterfaces(fcInterfaces); 
    mcomp.setFcInternalInterfaces(fcInternalInterfaces); 
    return mcomp; 
 } 
}
