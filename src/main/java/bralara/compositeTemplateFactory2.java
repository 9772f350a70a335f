/*
 * Builds a composite component whose external type has a mandatory server interface and a
 * mandatory client interface, both with signature I; here the client, unlike an optional one, is
 * expected to be bound. The inherited helpers start a membrane from compositeTemplate and gather
 * its controllers into a map. Every controller interface read from the membrane is wrapped in a
 * generated interface object and registered in an InitializationContext under its component-level
 * name. The component-interface wrapper comes first since the other wrappers take it as their
 * first argument, and the context receives the complete component type before
 * initializeControllers is called.
 */
package bralara;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Interface;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.InitializationContext;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.bralara.runtime.Factory;
import org.objectweb.fractal.bralara.runtime.comp.MembraneInitializer;

/**
 * No fields are declared, so every newFcInstance call creates its own membrane and wrappers and
 * calls share no state through this class.
 */
public class compositeTemplateFactory2 extends MembraneInitializer implements Factory {
    
    /**
     * Only the functional interfaces appear here; the control interfaces are added in the type
     * built by newFcInstance(Object). With the flags in order client, optional, collection,
     * "server" is a mandatory server and "client" a mandatory client. The checked
     * InstantiationException is rethrown unchecked since the method declares no throws clause.
     */
    public Type getFcInstanceType() {
        try {
            return new BasicComponentType(new InterfaceType[] { 
                    new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),
                    new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,false,false)});
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) { throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);}
}
        /**
         * Same value as the "/controllerDesc" entry written in newFcInstance(Object); the two have
         * to be changed together to stay equal.
         */
        public Object getFcControllerDesc() {return "compositeTemplate";}
        /**
         * A fresh array on each call holding the same two values that newFcInstance(Object) stores
         * in initContext.content.
         */
        public Object getFcContentDesc() { return new Object[] {"composite",null};}

    /**
     * Creates no content, so newFcInstance() passes null on, and null becomes both the "/content"
     * entry and the server wrappers' delegate.
     */
    public Object newFcContent() throws org.objectweb.fractal.api.factory.InstantiationException {
        return null;
    }
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        Object content = newFcContent();
        return newFcInstance(content);
    }
    /**
     * A given content object is stored as "/content" and becomes the target of the two server
     * wrappers; the two client wrappers get null. The component-interface wrapper is what the
     * caller receives.
     */
    public Component newFcInstance(Object content) throws org.objectweb.fractal.api.factory.InstantiationException {
        // start membrane
        org.objectweb.fractal.api.factory.Factory membraneFactory = new compositeTemplate();
        // Started here, before any of its controller interfaces is fetched below.
        Component membrane = instantiateAndStartMembrane(membraneFactory);
                
        // interfaces collects external entries and internalInterfaces their internal complements;
        // only "factory", "server" and "client" appear in both.
        InitializationContext initContext = new InitializationContext();
        initContext.controllers = new ArrayList();
        initContext.interfaces = new HashMap();
        initContext.internalInterfaces = new HashMap();
        // "/content" and the other slash-prefixed keys are not interface names of the component
        // type assembled below.
        initContext.interfaces.put("/content", content);
        initContext.interfaces.put("/controllerDesc","compositeTemplate");
        initContext.content = new Object[] {"composite",null};
        
        // retrieve controller instances
        Map controllerMap = new HashMap();
        // The same controllerMap is later passed to initializeControllers, so it must be the map
        // filled by this call.
        retrieveAllControllers(membrane, initContext, controllerMap);
                        
        Object intercept;
        // The "//" prefix of membrane names is dropped in the context, giving "component"; "///"
        // names keep one slash, as in "/membrane-controller".
        Interface componentControllerItf = (Interface) getFcInterface(membrane,"//component");
        // Requires the interface object to implement Component as well; otherwise a
        // ClassCastException is thrown after the membrane is already running.
        Component componentController = (Component) componentControllerItf;
        intercept = componentController ;
                        
        bralara.org.objectweb.fractal.api.ComponentFcItf proxyForCompCtrlItf;
        // The one wrapper built on the raw component controller; the later wrappers are built on
        // this wrapper, which is why it must exist first.
        proxyForCompCtrlItf = new bralara.org.objectweb.fractal.api.ComponentFcItf
        ( componentController, "component"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("component", "org.objectweb.fractal.api.Component", false, false, false)
        
                                                                                  // intercept
        , false , intercept
        );

        // create proxyForCompCtrl
        Component proxyForCompCtrl = proxyForCompCtrlItf;
        initContext.interfaces.put("component", proxyForCompCtrlItf);
        Object delegate = null;
                            // Read under a "///" name and stored as "/membrane-controller"; bctype
                            // does not include it.
                            Object membraneControllerController = getFcInterface(membrane,"///membrane-controller");
                    
        // generate an Interface which can be intercepted
        
        bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf proxyForMCtrlItf;
        
        proxyForMCtrlItf = new bralara.org.objectweb.fractal.koch.control.membrane.MembraneControllerFcItf
        ( proxyForCompCtrl, "/membrane-controller"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("/membrane-controller", "org.objectweb.fractal.koch.control.membrane.MembraneController", false, false, false)
        
                                                                                  // intercept
        , false , membraneControllerController
        );
        
        initContext.interfaces.put("/membrane-controller", proxyForMCtrlItf);
            

                                // Two wrappers share this factory controller: an external one, and
                                // an internal one with the client flag set and a true boolean
                                // argument.
                                Object factoryController = getFcInterface(membrane,"//factory");            
        
                bralara.org.objectweb.fractal.julia.factory.TemplateFcItf proxyForCtrlItf;
        
        proxyForCtrlItf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
        ( proxyForCompCtrl, "factory"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",false,false,false)
                                             // intercept
        , false , factoryController
        );
        
        initContext.interfaces.put("factory", proxyForCtrlItf);
            // Internal complement of "factory": same name and signature with the client flag set,
            // kept in internalInterfaces so the external entry in interfaces stays.
            bralara.org.objectweb.fractal.julia.factory.TemplateFcItf/*intern*/ proxyForCtrlItf1;
        
        proxyForCtrlItf1 = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
        ( proxyForCompCtrl, "factory"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",true,false,false)
        
                                             // intercept
        , true , factoryController
        );
        
        initContext.internalInterfaces.put("factory", proxyForCtrlItf1);
                        

                                                            
                            // Registered only once, as "/template", without an internal entry and
                            // without a place in bctype.
                            Object templateController = getFcInterface(membrane,"///template");            
        
                bralara.org.objectweb.fractal.julia.factory.TemplateFcItf proxyForTemplateItf;
        
        proxyForTemplateItf = new bralara.org.objectweb.fractal.julia.factory.TemplateFcItf
        ( proxyForCompCtrl, "/template"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("/template","org.objectweb.fractal.julia.factory.Template",false,false,false)
                                             // intercept
        , false , templateController
        );
        
        initContext.interfaces.put("/template", proxyForTemplateItf);
                                    
                            // Each of the binding, name, super and content controllers that follow
                            // gets a single external wrapper, keyed by its membrane name without
                            // the leading "//".
                            Object bindingControllerController = getFcInterface(membrane,"//binding-controller");
                        bralara.org.objectweb.fractal.api.control.BindingControllerFcItf proxyForBCItf;

            proxyForBCItf = new bralara.org.objectweb.fractal.api.control.BindingControllerFcItf
            ( proxyForCompCtrl, "binding-controller"
            , new org.objectweb.fractal.julia.type.BasicInterfaceType("binding-controller", "org.objectweb.fractal.api.control.BindingController", false, false, false)
                // intercept
            , false , bindingControllerController
        );
        
        initContext.interfaces.put("binding-controller", proxyForBCItf);
                                                        Object nameControllerController = getFcInterface(membrane,"//name-controller");
                        bralara.org.objectweb.fractal.api.control.NameControllerFcItf proxyForNCItf;

            proxyForNCItf = new bralara.org.objectweb.fractal.api.control.NameControllerFcItf
            ( proxyForCompCtrl, "name-controller"
            , new org.objectweb.fractal.julia.type.BasicInterfaceType("name-controller", "org.objectweb.fractal.api.control.NameController", false, false, false)
                // intercept
            , false , nameControllerController
        );
        
        initContext.interfaces.put("name-controller", proxyForNCItf);
                                                        Object superControllerController = getFcInterface(membrane,"//super-controller");
                        bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf proxyForSNItf;

             proxyForSNItf = new bralara.org.objectweb.fractal.julia.control.content.SuperControllerNotifierFcItf
            ( proxyForCompCtrl, "super-controller"
            , new org.objectweb.fractal.julia.type.BasicInterfaceType("super-controller", "org.objectweb.fractal.julia.control.content.SuperControllerNotifier", false, false, false)
                // intercept
            , false , superControllerController
        );
        
        initContext.interfaces.put("super-controller", proxyForSNItf);
                                                        Object contentControllerController = getFcInterface(membrane,"//content-controller");
                        bralara.org.objectweb.fractal.api.control.ContentControllerFcItf proxyForCNItf;

             proxyForCNItf = new bralara.org.objectweb.fractal.api.control.ContentControllerFcItf
            ( proxyForCompCtrl, "content-controller"
            , new org.objectweb.fractal.julia.type.BasicInterfaceType("content-controller", "org.objectweb.fractal.api.control.ContentController", false, false, false)
                // intercept
            , false , contentControllerController
        );
        
        initContext.interfaces.put("content-controller", proxyForCNItf);
                        
        // create bcdesc
        BasicComponentType bctype = new BasicComponentType(new InterfaceType[] { 
                    new BasicInterfaceType("component","org.objectweb.fractal.api.Component",false,false,false),
                    new BasicInterfaceType("factory","org.objectweb.fractal.julia.factory.Template",false,false,false),
                    new BasicInterfaceType("binding-controller","org.objectweb.fractal.api.control.BindingController",false,false,false),
                    new BasicInterfaceType("name-controller","org.objectweb.fractal.api.control.NameController",false,false,false),
                    new BasicInterfaceType("super-controller","org.objectweb.fractal.julia.control.content.SuperControllerNotifier",false,false,false),
                    new BasicInterfaceType("content-controller","org.objectweb.fractal.api.control.ContentController",false,false,false),
                    
        /* content itf */
                    new BasicInterfaceType("server","org.objectweb.fractal.julia.conform.components.I",false,false,false),
                    new BasicInterfaceType("client","org.objectweb.fractal.julia.conform.components.I",true,false,false)});
        // The last two entries of bctype, server and client, must stay identical to
        // getFcInstanceType; the six before them are the control interfaces wrapped above.
        initContext.type = bctype;
        
        // generate an Interface which can be intercepted
        
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf wrapperForContentItf_server;
        // delegate holds content for both server wrappers and is then reset to null for both
        // client wrappers.
        delegate = content;
        wrapperForContentItf_server = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
        ( proxyForCompCtrl, "server"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
                                  // intercept
        , false , delegate
        );
        
        // initContext has the content
        
        initContext.interfaces.put("server", wrapperForContentItf_server);
        
        // The external wrapper is already in interfaces, so reusing the variable is harmless; this
        // object is the internal server view with the client flag set and the boolean argument
        // true.
        wrapperForContentItf_server = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
        ( proxyForCompCtrl, "server"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("server", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
                                  // intercept
        , true , delegate
        );
        
        // initContext has the content
        initContext.internalInterfaces.put("server", wrapperForContentItf_server);
        
        bralara.org.objectweb.fractal.julia.conform.components.IFcItf wrapperForContentItf_client;
        delegate = null;
        // External client: client flag true and optional false, so it is mandatory, matching
        // getFcInstanceType and bctype.
        wrapperForContentItf_client = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
        ( proxyForCompCtrl, "client"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", true, false, false)
                                  // intercept
        , false , delegate
        );
        
        // initContext has the content
        
        initContext.interfaces.put("client", wrapperForContentItf_client);
        // The internal client view clears the client flag and is also mandatory; once it is
        // stored, initializeControllers runs with all entries and the type present, and the
        // component-interface wrapper is returned.
        wrapperForContentItf_client = new bralara.org.objectweb.fractal.julia.conform.components.IFcItf
        ( proxyForCompCtrl, "client"
        , new org.objectweb.fractal.julia.type.BasicInterfaceType("client", "org.objectweb.fractal.julia.conform.components.I", false, false, false)
                                  // intercept
        , true , delegate
        );
        
        // initContext has the content
        initContext.internalInterfaces.put("client", wrapperForContentItf_client);     
        
// controller init begin for controllers from initContext.controllers

        initializeControllers(initContext, controllerMap);        
// controller init end
        return proxyForCompCtrl;
    }

}
