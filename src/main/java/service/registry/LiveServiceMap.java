/*
 * Creates a fresh HashMap with two entries, each mapping a service interface's fully qualified
 * name to its implementation's class name as a string.
 */
package service.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class LiveServiceMap {

    // Maps service interface class names to their implementation class names.
    public final static Map<String, String> createLiveServiceMap() {
        // Creating a new map on each call keeps one caller's edits out of later results.
        Map<String, String> map = new HashMap<>();
        String key;
        String value;

        key = "com.vallenix.android.aries.dp.service.cocos.service.CocosCommonService";
        value = "com.vallenix.horizon.live.classroom.layer.cocos_2dx.network.CocosCommonServiceImpl";
        map.put(key, value);

        key = "com.vallenix.horizon.base.service.ILiveInfo";
        value = "com.vallenix.horizon.live.classroom.service_impl.LiveInfoImpl";
        map.put(key, value);

        return map;
    }

}
