/*
 * Returns a new HashMap pairing two service interface names with implementation class names, built
 * afresh on each call so that callers may change it freely.
 */
package service.registry;

import java.util.HashMap;
import java.util.Map;

public abstract class DataLogServiceMap {

    // Maps service interface class names to their implementation class names.
    public final static Map<String, String> createDataLogServiceMap() {
        Map<String, String> map = new HashMap<>();

        String key;
        String value;

        key = "com.vallenix.android.aries.dp.common.service.dlog.IDataLogService";
        value = "com.vallenix.android.aries.dp.data.log.DPDataLogService";
        map.put(key, value);

        key = "com.vallenix.android.aries.dp.common.service.dlog.DLogger";
        value = "com.vallenix.android.aries.dp.data.log.DPDataLogger";
        map.put(key, value);

        // Holds exactly two entries, since the two keys differ.
        return map;
    }

}
