/*
 * Keeps two concurrent maps on a singleton and looks up a config by integer version in the first
 * of them. A missing version throws UninitializedPropertyAccessException; a found value is handed
 * to x_2.a.
 */
package com.bramenia.android.appconfig;

import coil3.x_2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.UninitializedPropertyAccessException;

public final class AppConfigRegistry {
    public static final AppConfigRegistry INSTANCE = new AppConfigRegistry();
    public static final Map configs = new ConcurrentHashMap<>();
    public static final Map cache = new ConcurrentHashMap<>();

    /**
     * The int is boxed to Integer for the lookup, so keys must have been stored as Integer, not
     * Long.
     */
    public static final AppConfigClient getConfig(int version) {
        Object result = configs.get(version);
        if (result == null) {
            throw new UninitializedPropertyAccessException("You have not created an AppConfig instance");
        }
        x_2.a(result);
        return null;
    }

}
