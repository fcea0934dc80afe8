/*
 * Wraps a LarkV2.SerializedEntry as a native object made from its url and serialized bytes. build
 * caches the handle, and release destroys it.
 */
package com.vallenix.engine.common.util;

import com.vallenix.engine.sdk.api.LarkV2;

public class LarkV2SerializedEntryNativeBuilder {
    private long nativeObj = 0;
    private LarkV2.SerializedEntry serializedEntry;

    private static native long createSerializedEntry(String url, byte[] value);

    private static native void destroySerializedEntry(long nativeObj);

    public LarkV2SerializedEntryNativeBuilder(LarkV2.SerializedEntry serializedEntry) {
        this.serializedEntry = serializedEntry;
    }

    public long build() {
        if (serializedEntry == null) {
            return 0;
        }

        if (nativeObj != 0) {
            return nativeObj;
        }

        // A 0 result is stored as it is, so the next build attempts creation again.
        nativeObj = createSerializedEntry(serializedEntry.url, serializedEntry.serializedValue);
        return nativeObj;
    }

    public void release() {
        if (nativeObj != 0) {
            destroySerializedEntry(nativeObj);
            nativeObj = 0;
        }
    }
}
