/*
 * Static bridge that forwards log entries, headers, common state and configuration to native code.
 * Every entry and header call also passes a category as an int. Entries and headers are first
 * converted by a builder into a native object whose address goes to native code as a long. The
 * builder is released right after the native call returns.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.common.util.LarkV2HeaderNativeBuilder;
import com.vallenix.engine.common.util.LarkV2SerializedEntryNativeBuilder;
import com.vallenix.engine.common.util.LarkV2ValueEntryNativeBuilder;
import com.vallenix.engine.sdk.api.LarkV2;
import com.vallenix.engine.sdk.api.LocalLarkCallback;

public class LarkV2Impl {

    /**
     * Declaration order does not set the native value; categoryToInt does.
     */
    public enum Category {
        SYSTEM,
        ENGINE,
        TUTOR;
    }

    /**
     * Has no setters, so the values given to the constructor are what nativeUpdateConfig receives.
     */
    public static class Config {
        private int userId;
        private String serverHost;

        public Config(int userId, String serverHost) {
            this.userId = userId;
            this.serverHost = serverHost;
        }

        public int getUserId() {
            return userId;
        }

        public String getServerHost() {
            return serverHost;
        }
    }


    private static native void nativeUpdateHeader(long nativeHeader, int category);
    private static native void nativeUpdateCommonState(long nativeHeader, int category);
    private static native void nativePostValueEntry(long nativeValueEntry, int category);
    private static native void nativePostSerializedEntry(long nativeSerializedEntry, int category);

    private static native void nativeInit();
    private static native void nativeUpdateConfig(Config config);

    private static native void nativeSetLocalLarkCallbackForTest(LocalLarkCallback callback);

    /**
     * SYSTEM maps to 0 through the default branch, ENGINE to 1 and TUTOR to 2. A null category
     * throws NullPointerException at the switch.
     */
    private static int categoryToInt(Category category) {
        switch (category) {
            case ENGINE:
                return 1;
            case TUTOR:
                return 2;
            default:
                return 0;
        }
    }

    public static void init() {
        nativeInit();
    }

    public static void udpateConfig(Config config) {
        nativeUpdateConfig(config);
    }

    public static void postValueEntry(LarkV2.ValueEntry entry, Category category) {
        LarkV2ValueEntryNativeBuilder builder = new LarkV2ValueEntryNativeBuilder(entry);
        // build runs before the native call that receives its result. release is called only after
        // that call has returned.
        nativePostValueEntry(builder.build(), categoryToInt(category));
        builder.release();
    }
    public static void postSerializedEntry(LarkV2.SerializedEntry entry, Category category) {
        LarkV2SerializedEntryNativeBuilder builder = new LarkV2SerializedEntryNativeBuilder(entry);
        nativePostSerializedEntry(builder.build(), categoryToInt(category));
        builder.release();
    }
    public static void updateHeader(LarkV2.Header header, Category category) {
        LarkV2HeaderNativeBuilder builder = new LarkV2HeaderNativeBuilder(header);
        // Header and common-state updates both use a header builder and differ only in the native
        // method they reach.
        nativeUpdateHeader(builder.build(), categoryToInt(category));
        builder.release();
    }
    public static void updateCommonState(LarkV2.Header header, Category category) {
        LarkV2HeaderNativeBuilder builder = new LarkV2HeaderNativeBuilder(header);
        nativeUpdateCommonState(builder.build(), categoryToInt(category));
        builder.release();
    }

    // test only methods

    public static void SetLocalLarkCallbackForTest(LocalLarkCallback callback) {
        // Passes the callback unchanged to the native test setter.
        nativeSetLocalLarkCallbackForTest(callback);
    }
}
