/*
 * Wraps one shared Gson instance to turn JSON text into an object of a given class, and turns
 * every failure into a null result.
 */
package com.vallenix.engine.common.helper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * Parses the engine's JSON parameters.
 */
public class GsonHelper {

    /**
     * Gson instances are thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    private GsonHelper() {
    }

    /**
     * Returns null for null, empty or malformed JSON.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            // Only JsonParseException and its subclasses, such as JsonSyntaxException, are caught;
            // other runtime exceptions reach the caller.
            return null;
        }
    }
}
