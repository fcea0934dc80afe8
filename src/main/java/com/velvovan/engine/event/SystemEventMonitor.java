/*
 * Bridges process-wide foreground and background changes to a native object identified by a long
 * handle. init registers this observer with the process lifecycle, and release clears the handle
 * and then unregisters it; both steps are routed onto the main thread. onResume and onPause
 * forward to native only while the handle is nonzero. The constructor is private and takes the
 * handle that every callback will target.
 */
package com.velvovan.engine.event;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.vallenix.engine.common.Logger;

public class SystemEventMonitor implements DefaultLifecycleObserver {

    /**
     * Native peer address. Zero means released, and each callback checks it before crossing into
     * native code.
     */
    private long nativeHandler;
    // 主线程Handler handler 引用
    Handler mMainHandler = null;

    private SystemEventMonitor(long handler) {
        nativeHandler = handler;
        mMainHandler = new Handler(Looper.getMainLooper());
        Logger.d("SystemEventMonitor", "SystemEventMonitor instance created");
    }

    /**
     * 保证生命周期观察者注册/移除的操作
     * 都在主线程中调用
     * @param runnable 需要执行的操作
     */
    private void runInMainThread(Runnable runnable) {
        if (mMainHandler != null && runnable != null) {
            // Comparing loopers decides the thread. On the main thread the work runs inline before
            // this method returns; elsewhere it is queued and runs later.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                // 如果当前就在主线程中，直接执行即可
                runnable.run();
            } else {
                // 不是主线程，才需要放到主线程中执行
                mMainHandler.post(runnable);
            }
        }
    }

    /**
     * Always returns 0. If the process is already resumed when the observer is added, the
     * lifecycle replays up to the current state, so onResume fires and native hears a foreground
     * event right away.
     */
    public int init() {
        runInMainThread(() -> {
            // 注册监听器
            ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
            Logger.d("SystemEventMonitor", "SystemEventMonitor registered to Application");
        });
        return 0;
    }

    public void release() {
        // The handle is zeroed before the removal is queued, so a resume or pause delivered in
        // between skips the native call.
        nativeHandler = 0;
        runInMainThread(() -> {
            // 移除监听器
            ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
            Logger.d("SystemEventMonitor", "SystemEventMonitor unregistered from Application");
        });
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Skipped after release, but the log line below still runs.
        if (nativeHandler != 0) {
            nativeOnAppForeground(nativeHandler);
        }
        Logger.d("SystemEventMonitor", "onActivityStarted: app to foreground");
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (nativeHandler != 0) {
            nativeOnAppBackground(nativeHandler);
        }
        Logger.d("SystemEventMonitor", "onActivityStopped: app to background");
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    private native void nativeOnAppForeground(long nativeHandler);

    private native void nativeOnAppBackground(long nativeHandler);
}
