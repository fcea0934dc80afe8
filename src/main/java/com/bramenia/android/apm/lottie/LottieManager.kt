/*
 * Keeps process-wide Lottie monitoring state: the views being watched, whether the fallback image
 * may be used, and a memory threshold read lazily from `ApmConfig` on first use. Views report
 * their memory here and only usage above the threshold is forwarded to `LottieReporter`. When the
 * last registered view leaves, monitoring stops and pending main-thread work is dropped.
 */
package com.bramenia.android.apm.lottie

import android.os.Handler
import android.os.Looper
import config.ApmConfig
import report.LottieReporter
import java.lang.ref.WeakReference

object LottieManager {
    private val registeredViews = HashSet<WeakReference<MonitorLottieView>>()
    private var monitoring = false
    private var fallbackEnabled = false
    private val memoryThresholdLazy = lazy { ApmConfig.getLottieMemoryThresholdMB().toFloat() }
    private val enableMonitorLazy = lazy { ApmConfig.isLottieMonitorEnabled() }

    private val memoryThresholdMB: Float by memoryThresholdLazy

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * `MonitorLottieView` checks this before swapping in its fallback image.
     */
    fun isEnabled() = fallbackEnabled

    fun reportMemoryUsage(viewId: String, rawId: Int, memoryMB: Float) {
        // Strictly greater: with a 20 MB threshold, 20.0 MB is not reported but 20.5 MB is.
        if (memoryMB > memoryThresholdMB) {
            LottieReporter.reportMemory(viewId, rawId, memoryMB)
        }
    }

    fun stopMonitoring() {
        monitoring = false
        mainHandler.removeCallbacksAndMessages(null)
    }

    fun unregisterView(view: MonitorLottieView) {
        // Matches by the referent, so an entry whose view has already been collected is not
        // removed by this call.
        registeredViews.removeAll { it.get() == view }

        if (registeredViews.isEmpty()) {
            stopMonitoring()
        }
    }
}
