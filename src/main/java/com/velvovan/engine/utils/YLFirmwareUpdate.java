/*
 * Wraps the native firmware calls and keeps one static Handler, chosen in init, on which firmware
 * path results from native code are delivered. init must run before getFirmwarePathByModuleId.
 * Until then the handler is null and results are dropped.
 */
package com.velvovan.engine.utils;

import android.os.Handler;
import android.os.Looper;

public class YLFirmwareUpdate {
    private static Handler handler = null;

    public static native String nativeGetLicenseModuleId(String licenseKey);
    public static native boolean nativeInit(String appId, boolean isDebug, String firmwareFolder, long seed);

    public interface PathCallback {
        void onPath(String path);
    }

    public static String getLicenseModuleId(String licenseKey) {
        return nativeGetLicenseModuleId(licenseKey);
    }

    public static boolean init(String appId, boolean isDebug, String firmwareFolder, long seed) {
        // Prefers the calling thread's looper and falls back to the main looper when the caller
        // has none.
        Looper looper = Looper.myLooper();
        if (looper != null) {
            handler = new Handler(looper);
        } else {
            looper = Looper.getMainLooper();
            handler = looper != null ? new Handler(looper) : null;
        }
        return nativeInit(appId, isDebug, firmwareFolder, seed);
    }

    public static native void nativeGetFirmwarePathByModuleId(String firmwareId, PathCallback callback);

    public static void getFirmwarePathByModuleId(String firmwareId, PathCallback callback) {
        nativeGetFirmwarePathByModuleId(firmwareId, path -> {
            // Reads the static field when native code answers, so the handler from the latest init
            // is used. A null handler or null callback discards the path.
            Handler handler = YLFirmwareUpdate.handler;
            if (handler != null && callback != null) {
                handler.post(() -> {
                    callback.onPath(path);
                });
            }
        });
    }
}
