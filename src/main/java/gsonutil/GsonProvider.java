/*
 * One Gson with default settings, created when the class loads and handed to every caller.
 */
package gsonutil;

import com.google.gson.Gson;

/**
 * The Gson instance the common data classes share; Gson is thread-safe.
 */
public final class GsonProvider {

    private static final Gson GSON = new Gson();

    private GsonProvider() {
    }

    public static Gson get() {
        return GSON;
    }
}
