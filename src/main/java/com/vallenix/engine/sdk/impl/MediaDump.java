/*
 * Static entry points forward straight to native upload control and keep no Java state between
 * calls. The private constructor keeps the class from being instantiated.
 */
package com.vallenix.engine.sdk.impl;

/**
 * 音频数据转储与上传, done by the native engine.
 */
public class MediaDump {

    private MediaDump() {
    }

    public static void startUpload() {
        nativeStartUpload();
    }

    public static void stopUpload() {
        nativeStopUpload();
    }

    public static void refreshUploadDataInLiveScene() {
        nativeRefreshUploadDataInLiveScene();
    }

    /**
     * Only the fact of a change is passed on; nothing about the new network is sent.
     */
    public static void onNetworkChange() {
        nativeOnNetworkChange();
    }

    private static native void nativeStartUpload();

    private static native void nativeStopUpload();

    private static native void nativeRefreshUploadDataInLiveScene();

    private static native void nativeOnNetworkChange();
}
