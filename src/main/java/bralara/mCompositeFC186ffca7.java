/*
 * Builds an MCompositeImpl component whose type declares seven server interfaces, two of them
 * Template interfaces named //factory and ///template, and attaches interface objects to it.
 * newFcInstance() takes null content from newFcContent and delegates to newFcInstance(Object),
 * which creates the component from getFcInstanceType. It then fills an external and an internal
 * interface map and installs both before returning. The declared names are those of
 * flatPrimitiveTemplate's instance type plus //super-controller. Each call creates a new type, new
 * maps and new interface objects, and nothing is kept between calls.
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

public class mCompositeFC186ffca7 implements Factory { 


 /**
  * Every flag is false, so each declared interface is server, mandatory and single. No
  * //lifecycle-controller or ///interceptor-controller is declared, so neither gets an external or
  * internal entry below. The names here are the exact map keys used in newFcInstance(Object).
  */
 public Type getFcInstanceType()  { 
    try { 
       return new BasicComponentType( 
           new InterfaceType[] { 
               new BasicInterfaceType("///membrane-controller","org.objectweb.fractal.koch.control.membrane.MembraneController" 
                 ,false, false, false), 
               new BasicInterfaceType("//factory","org.objectweb.fractal.julia.factory.Template" 
                 ,false, false, false), 
               new BasicInterfaceType("///template","org.objectweb.fractal.julia.factory.Template" 
                 ,false, false, false), 
               new BasicInterfaceType("//binding-controller","org.objectweb.fractal.api.control.BindingController" 
                 ,false, false, false), 
               new BasicInterfaceType("//component","org.objectweb.fractal.api.Component" 
                 ,false, false, false), 
               new BasicInterfaceType("//name-controller","org.objectweb.fractal.api.control.NameController" 
                 ,false, false, false), 
               new BasicInterfaceType("//super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier" 
                 ,false, false, false)
           } 
       );     
    } catch(org.objectweb.fractal.api.factory.InstantiationException ie) { 
       // The type constructor's InstantiationException is rethrown unchecked, so callers of
       // getFcInstanceType need no throws clause for it.
       throw new org.objectweb.fractal.bralara.runtime.RuntimeException(ie); 
    } 
 } 
 /**
  * The controller description is the fixed string mComposite, and there is no content description.
  */
 public Object getFcControllerDesc()  { 
     return "mComposite";
 } 
 public Object getFcContentDesc()  { 
  return null; 
 } 
 /**
  * Content is always null; only newFcInstance(Object) lets a caller supply any other value.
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
  * The content argument reaches MCompositeImpl as given, so null content is accepted here.
  */
 public Component newFcInstance(Object content)
 throws org.objectweb.fractal.api.factory.InstantiationException { 
 MCompositeImpl mcomp = new MCompositeImpl( 
 getFcInstanceType(), content); 
 // Once filled, fcInterfaces has thirteen entries, six control plus seven declared, and
 // fcInternalInterfaces has seven. Lookups must use the exact key, slashes included, since
 // component and //component are different entries.
 Map fcInterfaces = new HashMap(); 
 Map fcInternalInterfaces = new HashMap(); 
// The six plain-named control interfaces are built with mcomp as last argument and go only into
// the external map. lifecycle-controller and content-controller are among them even though the
// type declares no matching interface.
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
// For each declared interface, the external object gets a server type and false, while the
// internal one under the same key gets a client type (first flag true) and true. Both pass null as
// last argument.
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
// //factory and ///template differ only in name: both are TemplateFcItf objects with the Template
// signature, each with its own external and internal entry.
fcInterfaces.put("//factory", new TemplateFcItf(
     mcomp,
     "//factory",
     new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", false, false, false),
     false,
     null));
fcInternalInterfaces.put("//factory", new TemplateFcItf(
     mcomp,
     "//factory",
     new BasicInterfaceType("//factory", "org.objectweb.fractal.julia.factory.Template", true, false, false),
     true,
     null));
fcInterfaces.put("///template", new TemplateFcItf(
     mcomp,
     "///template",
     new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", false, false, false),
     false,
     null));
fcInternalInterfaces.put("///template", new TemplateFcItf(
     mcomp,
     "///template",
     new BasicInterfaceType("///template", "org.objectweb.fractal.julia.factory.Template", true, false, false),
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
    // Both maps are installed before mcomp is returned, so the caller never receives the component
    // without its interfaces.
    mcomp.setFcInterfaces(fcInterfaces); 
    mcomp.setFcInternalInterfaces(fcInternalInterfaces); 
    return mcomp; 
 } 
}
