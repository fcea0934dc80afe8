/*
 * Static facade over native flag checks keyed by a path string, where each public method forwards
 * to one native entry point. The two-argument overloads pass the caller's default value along.
 * What the returned booleans mean, including for the TryLock variants and unlock, is decided in
 * native code.
 */
package com.velvovan.engine.utils;

public class YLSourceFlag {
    public static boolean isEnable(String path) {
        return nativeIsEnable(path);
    }

    public static boolean isEnableAndTryLock(String path) {
        return nativeIsEnableAndTryLock(path);
    }

    public static boolean isEnable(String path, boolean defaultValue) {
        return nativeIsEnableWithDefault(path, defaultValue);
    }

    public static boolean isEnableAndTryLock(String path, boolean defaultValue) {
        return nativeIsEnableAndTryLockWithDefault(path, defaultValue);
    }

    public static boolean unlock(String path) {
        return nativeUnlock(path);
    }

    private static native boolean nativeIsEnable(String path);
    private static native boolean nativeIsEnableWithDefault(String path, boolean defaultValue);
    private static native boolean nativeIsEnableAndTryLock(String path);
    private static native boolean nativeIsEnableAndTryLockWithDefault(String path, boolean defaultValue);
    private static native boolean nativeUnlock(String path);
}
