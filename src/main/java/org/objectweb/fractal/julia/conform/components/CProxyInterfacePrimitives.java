/*
 * Assembles three primitives inside one composite from CompositeFactory3: c from
 * ClientPrimitiveFactory, cstat from DFCstatPrimitiveFC10be6638 and d from ServerPrimitiveFactory.
 * newFcInstance creates and names each component, adds all three as subcomponents and makes four
 * bindings from c and cstat to d. It then returns only the composite. The declared type is empty,
 * and both description methods throw.
 */
package org.objectweb.fractal.julia.conform.components;

import bralara.CompositeFactory3;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.util.Fractal;

public class CProxyInterfacePrimitives implements Factory {
    /**
     * These four fields hold the parts of the latest build, and each newFcInstance call replaces
     * all of them.
     */
    private Component primitive;

    private Component statPrimitive;

    private Component target;

    private Component composite;

    /**
     * @see Factory#getFcContentDesc()
     */
    public Object getFcContentDesc() {
        throw new UnsupportedOperationException();
    }

    /**
     * @see Factory#getFcControllerDesc()
     */
    public Object getFcControllerDesc() {
        throw new UnsupportedOperationException();
    }

    private void newFcInstance0() throws Exception {
        primitive = (new ClientPrimitiveFactory()).newFcInstance();
        Fractal.getNameController(this.primitive).setFcName("c");
        statPrimitive = (new DFCstatPrimitiveFC10be6638())
                .newFcInstance();
        Fractal.getNameController(this.statPrimitive).setFcName("cstat");
        target = (new ServerPrimitiveFactory()).newFcInstance();
        Fractal.getNameController(this.target).setFcName("d");
        composite = (new CompositeFactory3()).newFcInstance();
        Fractal.getNameController(this.composite).setFcName(
                "org.objectweb.fractal.julia.conform.components.CProxyInterfacePrimitives");
        // All three subcomponents are added before any binding, so every bindFc call below links
        // components that already share this composite.
        Fractal.getContentController(this.composite).addFcSubComponent(
                this.primitive);
        Fractal.getContentController(this.composite).addFcSubComponent(
                this.statPrimitive);

        Fractal.getContentController(this.composite)
                .addFcSubComponent(this.target);

        // c and cstat receive the same two bindings, so d's server and servers0 interfaces each
        // end up with two clients.
        Fractal.getBindingController(this.primitive).bindFc("client",
                this.target.getFcInterface("server"));
        // By the Fractal naming rule, clients0 is an entry of the clients collection through its
        // name prefix, and it is paired with d's servers0 entry.
        Fractal.getBindingController(this.primitive).bindFc("clients0",
                this.target.getFcInterface("servers0"));
        Fractal.getBindingController(this.statPrimitive).bindFc("client",
                this.target.getFcInterface("server"));
        Fractal.getBindingController(this.statPrimitive).bindFc("clients0",
                this.target.getFcInterface("servers0"));
    }

    /**
     * @see Factory#newFcInstance()
     */
    public Component newFcInstance() throws org.objectweb.fractal.api.factory.InstantiationException {
        try {
            newFcInstance0();
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            throw e;
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // Checked failures from the name, content or binding calls are wrapped here, with the
            // message built from the class name, a colon and a space, then the original message.
            throw new ChainedInstantiationException(e, null, e.getClass()
                    .getName()
                    + ": " + e.getMessage());
        }
        // Only the composite is returned; c, cstat and d are reachable through its content
        // controller.
        return this.composite;
    }

    public Type getFcInstanceType() {
        try {
            // The declared type has no interfaces.
            return new BasicComponentType(new InterfaceType[] {});
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
        }
    }

}
