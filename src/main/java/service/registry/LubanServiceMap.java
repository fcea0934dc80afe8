package service.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class LubanServiceMap {

    // Maps service interface class names to their implementation class names.
    public final static Map<String, String> createLubanServiceMap() {
        Map<String, String> map = new HashMap<>();

        String key;
        String value;

        // This map holds a single entry, so the returned map always has size one.
        key = "com.vallenix.horizon.base.luban.ILuban";
        value = "com.vallenix.horizon.base.luban.LubanImpl";
        map.put(key, value);

        return map;
    }

}
