/*
 * Posts a native task pointer to the Android main thread, where it is handed back to native code
 * to run.
 */
package com.velvovan.engine.system;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    private static native void nativeRunTask(long cppTaskPtr);

    private static void postTaskToMainThread(long cppTaskPtr) {
        Handler pHandler = new Handler(Looper.getMainLooper());
        pHandler.post(() -> nativeRunTask(cppTaskPtr));
    }
}
