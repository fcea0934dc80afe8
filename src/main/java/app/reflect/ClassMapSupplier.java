/*
 * Captures a Class and a Map, and on each invoke returns ProxySupport.computeFromClassAndMap
 * called with both stored values.
 */
package app.reflect;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class ClassMapSupplier implements Function0 {
    public final Class type;
    public final Map map;

    public ClassMapSupplier(Class type, Map map) {
        this.type = type;
        this.map = map;
    }

    @Override
    public Object invoke() {
        return ProxySupport.computeFromClassAndMap(this.type, this.map);
    }
}
