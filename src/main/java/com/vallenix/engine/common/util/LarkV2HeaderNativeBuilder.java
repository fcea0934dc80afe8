/*
 * Turns a LarkV2.Header into a native header object. build creates the object once, adds the
 * string and numeric values, applies the listed removals and caches the handle. The builder owns
 * that handle until release destroys it.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

import java.util.Map;
import java.util.Set;

public class LarkV2HeaderNativeBuilder {
    private long nativeObj = 0;
    private LarkV2.Header header;

    private static native long createHeader();

    private static native void destroyHeader(long nativeObj);

    private static native void addStrValue(long nativeObj, String key, String value);

    private static native void addNumValue(long nativeObj, String key, long value);

    private static native void removeStrValue(long nativeObj, String key);

    private static native void removeNumValue(long nativeObj, String key);


    public LarkV2HeaderNativeBuilder(LarkV2.Header header) {
        this.header = header;
    }

    public long build() {
        if (header == null) {
            return 0;
        }

        // Repeated calls return the cached handle and do not pick up later changes to header.
        if (nativeObj != 0) {
            return nativeObj;
        }

        nativeObj = createHeader();
        // A failed creation is not cached, so a later build tries again.
        if (nativeObj == 0) {
            return 0;
        }

        if (header.strValues != null) {
            for (Map.Entry<String, String> entry : header.strValues.entrySet()) {
                addStrValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }
        if (header.numValues != null) {
            for (Map.Entry<String, Long> entry : header.numValues.entrySet()) {
                // Null boxed values are skipped because unboxing them for the native call would
                // throw NullPointerException. String values are passed as they are, including
                // null.
                if (entry.getValue() == null) {
                    continue;
                }
                addNumValue(nativeObj, entry.getKey(), entry.getValue());
            }
        }
        // Removals run after all additions, so a key that is both added and listed here goes
        // through the remove call last.
        if (header.removeStrValues != null) {
            for (String key : header.removeStrValues) {
                removeStrValue(nativeObj, key);
            }
        }

        if (header.removeNumValues != null) {
            for (String key : header.removeNumValues) {
                removeNumValue(nativeObj, key);
            }
        }
        return nativeObj;
    }

    public void release() {
        // Resetting the handle to 0 makes a second release harmless and lets build create a new
        // native object.
        if (nativeObj != 0) {
            destroyHeader(nativeObj);
            nativeObj = 0;
        }
    }
}
