/*
 * Soft assertion: a false condition throws AssertionError in test mode and is only logged at error
 * level otherwise, so callers keep running.
 */
package com.bramenia.android.common.util;

import android.util.Log;

import com.bramenia.android.common.configuration.Config;

public abstract class Asserts {

    public static final String TAG = "c";

    public static void check(boolean condition, String message) {
        check(condition, message, null);
    }

    public static void check(boolean condition, String message, Throwable cause) {
        if (!condition) {

            // Config.isTestMode decides between failing hard and logging.
            if (Config.isTestMode()) {
                if (message != null && cause != null) {
                    throw toAssertionError(message, cause);
                } else if (message != null) {
                    throw new AssertionError(message);
                } else if (cause != null) {
                    throw new AssertionError(cause);
                } else {
                    throw new AssertionError();
                }
            }

            // Substitutes a fresh AssertionError so the log entry always carries a stack trace,
            // even when no cause was given.
            cause = cause != null ? cause : new AssertionError();
            Log.e(TAG, "assert failed : " + message, cause);
        }
    }

    /**
     * Throws instead of returning, so the throw at the caller is never reached; the return type
     * only lets callers write throw.
     */
    public static AssertionError toAssertionError(String message, Throwable cause) {
        throw new AssertionError(message, cause);
    }
}
