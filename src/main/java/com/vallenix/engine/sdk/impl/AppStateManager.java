/*
 * Tracks whether the application has any started activity by counting lifecycle start and stop
 * events, and reacts only when the count moves between zero and one. Each such change is reported
 * twice: first to the Java AppStateCallbacks, then to a static native method.
 */
package com.vallenix.engine.sdk.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicInteger;

public class AppStateManager implements Application.ActivityLifecycleCallbacks {
    public interface AppStateCallbacks {
        void onAppForeground();

        void onAppBackground();
    }

    private static native void nativeOnAppBackground();

    private static native void nativeOnAppForeground();

    /**
     * The callback is stored before registering, so a start event that arrives right after
     * registration finds it set. The counter's field initializer has already run by the time this
     * body executes.
     */
    public AppStateManager(Application application, AppStateCallbacks callback) {
        this.callbacks = callback;
        application.registerActivityLifecycleCallbacks(this);
    }

    private AppStateCallbacks callbacks;
    /**
     * Counts activities that have started but not yet stopped. Example: A starts (0→1, foreground
     * fires), B starts (1→2), A stops (2→1), B stops (1→0, background fires).
     */
    private AtomicInteger activityStartNum = new AtomicInteger(0);

    /**
     * Returns true before any activity has started, including right after construction.
     */
    public boolean isAppBackground() {
        return activityStartNum.get() == 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // first started activity: the app comes to the foreground
        if (activityStartNum.getAndAdd(1) == 0) {
            callbacks.onAppForeground();
            nativeOnAppForeground();
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // last started activity stopped: the app goes to the background
        if (activityStartNum.decrementAndGet() == 0) {
            callbacks.onAppBackground();
            nativeOnAppBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
