/*
 * Builds a native value entry from a LarkV2.ValueEntry. build creates the entry from the url,
 * copies the string, long, boolean, double and float maps into it, and caches the handle until
 * release destroys it.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

import java.util.Map;

public class LarkV2ValueEntryNativeBuilder {
    private long nativeObj = 0;
    private LarkV2.ValueEntry valueEntry;

    private static native long createValueEntry(String url);

    private static native void destroyValueEntry(long nativeObj);

    private static native void addStrValue(long nativeObj, String key, String value);

    private static native void addNumValue(long nativeObj, String key, long value);

    private static native void addBoolValue(long nativeObj, String key, boolean value);

    private static native void addDoubleValue(long nativeObj, String key, double value);

    private static native void addFloatValue(long nativeObj, String key, float value);

    public LarkV2ValueEntryNativeBuilder(LarkV2.ValueEntry valueEntry) {
        this.valueEntry = valueEntry;
    }

    public long build() {
        if (valueEntry == null) {
            return 0;
        }
        // Later calls reuse the first handle, so edits to valueEntry after a successful build are
        // not reflected.
        if (nativeObj != 0) {
            return nativeObj;
        }

        nativeObj = createValueEntry(valueEntry.url);
        // A failed creation returns 0 without caching, so a later build retries.
        if (nativeObj == 0) {
            return 0;
        }

        if (valueEntry.strValues != null) {
            for (Map.Entry<String, String> entry : valueEntry.strValues.entrySet()) {
                addStrValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }
        if (valueEntry.numValues != null) {
            for (Map.Entry<String, Long> entry : valueEntry.numValues.entrySet()) {
                // Each boxed map skips null values, since unboxing null for the native call would
                // throw NullPointerException. strValues has no such check and passes null strings
                // through.
                if (entry.getValue() == null) {
                    continue;
                }
                addNumValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }

        if (valueEntry.boolValues != null) {
            for (Map.Entry<String, Boolean> entry : valueEntry.boolValues.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                addBoolValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }

        // The maps are copied in a fixed order: strings, longs, booleans, doubles, floats. Within
        // each map the order is whatever its entrySet yields.
        if (valueEntry.doubleValue != null) {
            for (Map.Entry<String, Double> entry : valueEntry.doubleValue.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                addDoubleValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }

        if (valueEntry.floatValue != null) {
            for (Map.Entry<String, Float> entry : valueEntry.floatValue.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                addFloatValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }
        return nativeObj;
    }

    public void release() {
        // release sets the handle back to 0, so a second call does nothing and build can create a
        // fresh object afterwards.
        if (nativeObj != 0) {
            destroyValueEntry(nativeObj);
            nativeObj = 0;
        }
    }
}
