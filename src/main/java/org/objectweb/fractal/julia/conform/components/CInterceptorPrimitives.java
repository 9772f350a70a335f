/*
 * Places a primitive from CFCstatPrimitiveFC58cc7c9e, named d, inside a composite from
 * CompositeFactory3 that is named after this class. The primitive's client interfaces are then
 * bound back to its own server interfaces. newFcInstance runs this build and returns the
 * composite, whose declared type has no interfaces. InstantiationException and unchecked
 * exceptions pass through unchanged, and other checked exceptions are wrapped.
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

public class CInterceptorPrimitives implements Factory {
    /**
     * Both fields hold the parts of the latest build and are replaced on every newFcInstance call.
     */
    private Component statPrimitive;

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
        this.statPrimitive = (new CFCstatPrimitiveFC58cc7c9e())
                .newFcInstance();
        Fractal.getNameController(this.statPrimitive).setFcName("d");
        this.composite = (new CompositeFactory3()).newFcInstance();
        Fractal.getNameController(this.composite).setFcName(
                "org.objectweb.fractal.julia.conform.components.CInterceptorPrimitives");
        Fractal.getContentController(this.composite).addFcSubComponent(
                this.statPrimitive);
        // The bindings come after addFcSubComponent, so the primitive is already inside the
        // composite when bindFc runs; each binding joins the primitive to itself, client side to
        // server side.
        Fractal.getBindingController(this.statPrimitive).bindFc("client",
                this.statPrimitive.getFcInterface("server"));
        // By the Fractal naming rule, clients0 belongs to the clients collection through its name
        // prefix, and it is bound to the matching servers0 entry.
        Fractal.getBindingController(this.statPrimitive).bindFc("clients0",
                this.statPrimitive.getFcInterface("servers0"));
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
            throw new ChainedInstantiationException(e, null, e.getClass()
                    .getName()
                    + ": " + e.getMessage());
        }
        // The composite is the result, not the primitive, so callers reach d only through the
        // composite's content controller.
        return this.composite;
    }

    public Type getFcInstanceType() {
        try {
            // An empty interface array yields a type that lists no external interfaces.
            return new BasicComponentType(new InterfaceType[] {});
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
        }
    }

}
