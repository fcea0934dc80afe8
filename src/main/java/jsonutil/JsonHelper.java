/*
 * Unlike a default Gson, a null field is written as "name":null instead of being left out; one
 * instance serves all calls.
 */
package jsonutil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Writes data objects as the JSON the app sends: null fields are written too.
 */
public final class JsonHelper {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private JsonHelper() {
    }

    public static String serialize(Object data) {
        return GSON.toJson(data);
    }
}
