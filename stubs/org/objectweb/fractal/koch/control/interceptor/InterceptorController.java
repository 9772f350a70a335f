// Stand-in for the membrane library's InterceptorController (outside code): no member is called.
package org.objectweb.fractal.koch.control.interceptor;

public interface InterceptorController {
}
