/*
 * Static wrappers over android.util.Log at four levels; each puts a fixed prefix before the
 * caller's tag and passes the message through String.valueOf.
 */
package com.vallenix.engine.common;

import android.util.Log;

/**
 * 引擎日志: writes the engine's Java-side messages to the Android log under the caller's tag.
 */
public class Logger {

    private static final String PREFIX = "Engine-";

    private Logger() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" rather than handing null on to
        // Log.
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(PREFIX + tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }
}
