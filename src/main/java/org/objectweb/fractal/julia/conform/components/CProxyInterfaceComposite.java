/*
 * Returns a component obtained from FlagComposite through the Fractal Factory interface, alongside
 * a separately built type with two optional client interfaces. newFcInstance runs the private
 * builder, which stores the component in a field, and then returns that field.
 * InstantiationException and unchecked exceptions pass through unchanged, and other checked
 * exceptions are wrapped. Both description methods throw, so only instances and the type are
 * available.
 */
package org.objectweb.fractal.julia.conform.components;

import bralara.FlagComposite;

import org.objectweb.fractal.api.Component;
import org.objectweb.fractal.api.Type;
import org.objectweb.fractal.api.factory.Factory;
import org.objectweb.fractal.api.type.InterfaceType;
import org.objectweb.fractal.julia.factory.ChainedInstantiationException;
import org.objectweb.fractal.julia.type.BasicComponentType;
import org.objectweb.fractal.julia.type.BasicInterfaceType;
import org.objectweb.fractal.util.Fractal;

/**
 * Builds a composite with FlagComposite and names it after this class.
 */
public class CProxyInterfaceComposite implements Factory {
    /**
     * Replaced on every newFcInstance call, so it refers only to the latest instance.
     */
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
        // The component comes from FlagComposite; the type below is declared by this factory
        // itself.
        this.composite = (new FlagComposite()).newFcInstance();
        // getNameController throws NoSuchInterfaceException if the component lacks a name
        // controller; newFcInstance wraps that checked exception.
        Fractal
                .getNameController(this.composite)
                .setFcName(
                        "org.objectweb.fractal.julia.conform.components.CProxyInterfaceComposite");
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
            // The message is built from the class name, a colon and a space, then the cause's
            // message, so a NoSuchInterfaceException reads as its full class name followed by its
            // text.
            throw new ChainedInstantiationException(e, null, e.getClass()
                    .getName()
                    + ": " + e.getMessage());
        }
        return this.composite;
    }

    public Type getFcInstanceType() {
        try {
            // The flags after each signature are client, optional and collection: client is a
            // single optional client interface, and clients is the same as a collection, so either
            // may stay unbound.
            return new BasicComponentType(new InterfaceType[] {
                    new BasicInterfaceType("client",
                            "org.objectweb.fractal.julia.conform.components.K",
                            true, false, false),
                    new BasicInterfaceType("clients",
                            "org.objectweb.fractal.julia.conform.components.K",
                            true, false, true) });
        } catch (org.objectweb.fractal.api.factory.InstantiationException e) {
            // The checked InstantiationException from the type constructors cannot leave this
            // method, so it is rethrown unchecked.
            throw new org.objectweb.fractal.bralara.runtime.RuntimeException(e);
        }
    }

}
