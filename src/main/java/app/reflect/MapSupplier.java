/*
 * Captures a Map and, on each invoke, returns ProxySupport.computeFromMap called with that stored
 * map.
 */
package app.reflect;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public class MapSupplier implements Function0 {
    public final Map map;

    public MapSupplier(Map map) {
        this.map = map;
    }

    @Override
    public Object invoke() {
        return ProxySupport.computeFromMap(this.map);
    }
}
