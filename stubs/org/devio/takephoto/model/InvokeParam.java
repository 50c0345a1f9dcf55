// Stand-in for TakePhoto (org.devio.takephoto), not served by Maven Central: members the app calls only.
package org.devio.takephoto.model;

import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import java.lang.reflect.Method;

/** A TakePhoto call held back until its permission is answered. */
public class InvokeParam {
    private final TakePhotoInvocationHandler proxy;
    private final Method method;
    private final Object[] args;

    public InvokeParam(TakePhotoInvocationHandler proxy, Method method, Object[] args) {
        this.proxy = proxy;
        this.method = method;
        this.args = args;
    }

    public TakePhotoInvocationHandler getProxy() {
        return proxy;
    }

    public Method getMethod() {
        return method;
    }

    public Object[] getArgs() {
        return args;
    }
}
