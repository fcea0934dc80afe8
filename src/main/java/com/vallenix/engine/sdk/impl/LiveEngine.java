/*
 * A singleton owns one native live engine handle. createNativeEngine, deleteNativeEngine and
 * getNativeLiveEngine are synchronized on the instance, so creation, destruction and reads of the
 * handle never interleave. The two flag lookups are static and unsynchronised: one asks the Java
 * YLSourceFlag, the other asks native code, and neither passes the handle.
 */
package com.vallenix.engine.sdk.impl;

import com.vallenix.engine.common.Logger;
import com.velvovan.engine.utils.YLSourceFlag;

/**
 * The shared native live engine that the streaming and replay engines are built on, and the
 * engine's source flags (remotely set feature switches).
 */
public class LiveEngine {

    private static final String TAG = "LiveEngine";
    private static final LiveEngine INSTANCE = new LiveEngine();

    /**
     * 0 means no native engine exists; both createNativeEngine and deleteNativeEngine test for it.
     */
    private long nativeLiveEngine = 0;

    private LiveEngine() {
    }

    public static LiveEngine getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the native engine once; a second call keeps the existing one. Returns -1 when the
     * native side cannot create it.
     */
    public synchronized int createNativeEngine() {
        if (nativeLiveEngine != 0) {
            return 0;
        }
        nativeLiveEngine = nativeCreate();
        // nativeCreate gives 0 on failure, so the field stays 0 and a later call tries again.
        if (nativeLiveEngine == 0) {
            Logger.e(TAG, "create native live engine failed");
            return -1;
        }
        return 0;
    }

    public synchronized void deleteNativeEngine() {
        if (nativeLiveEngine != 0) {
            nativeDestroy(nativeLiveEngine);
            // Reset to 0, so a second delete does nothing and a later create builds a new engine.
            nativeLiveEngine = 0;
        }
    }

    public synchronized long getNativeLiveEngine() {
        return nativeLiveEngine;
    }

    /**
     * Whether the engine's source flag of this name is on.
     */
    public static boolean getSourceFlag(String name) {
        return YLSourceFlag.isEnable(name);
    }

    /**
     * Whether the audio engine's source flag of this name is on.
     */
    public static boolean getAudioEngineSourceFlag(String name) {
        return nativeGetAudioEngineSourceFlag(name);
    }

    private static native long nativeCreate();

    private static native void nativeDestroy(long nativeLiveEngine);

    private static native boolean nativeGetAudioEngineSourceFlag(String name);
}
