/*
 * Stateless singleton that casts its argument to Map.Entry and returns ProxySupport.mapEntry for
 * it.
 */
package app.reflect;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public class EntryMapper implements Function1 {
    public static final EntryMapper INSTANCE = new EntryMapper();

    @Override
    public Object invoke(Object entry) {
        return ProxySupport.mapEntry((Map.Entry) entry);
    }
}
