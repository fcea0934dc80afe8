/*
 * Invocation handler holding a class, a map, two kotlin.f_2 values named getter and setter, and an
 * interceptor list, all fixed at construction. Every proxied call is forwarded with these five
 * values plus the proxy, method and arguments to ProxySupport.handleInvocation, and its result is
 * returned unchanged.
 */
package app.reflect;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

public class ProxyInvocationHandler implements InvocationHandler {
    public final Class type;
    public final Map map;
    public final kotlin.f_2 getter;
    public final kotlin.f_2 setter;
    public final List interceptors;

    public ProxyInvocationHandler(Class type, Map map, kotlin.f_2 getter, kotlin.f_2 setter, List interceptors) {
        this.type = type;
        this.map = map;
        this.getter = getter;
        this.setter = setter;
        this.interceptors = interceptors;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        return ProxySupport.handleInvocation(this.type, this.map, this.getter, this.setter, this.interceptors, proxy, method, args);
    }
}
