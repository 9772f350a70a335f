/*
 * Fetches a composite from statCompositeFC58cc7c9e, names it after this class and returns it
 * through the Fractal Factory interface. The type of those instances is described separately.
 * newFcInstance runs the private builder, which fills the statComposite field, and then returns
 * that field. getFcInstanceType builds a new type on each call, and nothing here checks it against
 * the built component. Both description methods throw, so only instances and the type can be
 * obtained.
 */
package org.objectweb.fractal.julia.conform.components;

import bralara.statCompositeFC58cc7c9e;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

public class CInterceptorComposite implements Factory {
    /**
     * Holds the component from the latest newFcInstance call; every call replaces it, so older
     * instances survive only through their callers.
     */
    private Component statComposite;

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
        this.statComposite = (new statCompositeFC58cc7c9e())
                .newFcInstance();
        Fractal.getNameController(this.statComposite).setFcName(
                "org.objectweb.fractal.julia.conform.components.CInterceptorComposite");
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
            // Any other checked failure, such as a missing name controller, is wrapped so the
            // method keeps its declared throws clause; the message is the exception's class name,
            // a colon and a space, then its original message.
            throw new ChainedInstantiationException(e, null, e.getClass()
                    .getName()
                    + ": " + e.getMessage());
        }
        return this.statComposite;
    }

    public Type getFcInstanceType() {
        try {
            // The flags after each signature are client, optional and collection: server and
            // servers are mandatory server interfaces, the second a collection, while client and
            // clients are optional client interfaces, the second a collection.
            return new BasicComponentType(new InterfaceType[] {
                    new BasicInterfaceType("server",
                            "org.objectweb.fractal.julia.conform.components.I",
                            false, false, false),
                    new BasicInterfaceType("servers",
                            "org.objectweb.fractal.julia.conform.components.I",
                            false, false, true),
                    new BasicInterfaceType("client",
                            "org.objectweb.fractal.julia.conform.components.I",
                            true, true, false),
                    new BasicInterfaceType("clients",
                            "org.objectweb.fractal.julia.conform.components.I",
                            true, true, true) });
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            // The type constructors declare a checked InstantiationException that this signature
            // cannot throw, so it is rethrown as an unchecked exception.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
        }
    }

}
