/*
 * Watches main-looper message dispatch and samples the main thread's stack while a message runs,
 * to find which code held the thread up. A '>' line resets the samples and schedules the first
 * sample on `sampleHandler`; each sample re-posts itself every half threshold until the message
 * ends. A '<' line cancels pending samples and reports the most often sampled stack if its
 * estimated time passes the threshold, then clears the samples. `inMessage`, `stacktraceMap` and
 * `lagStack` are shared between the thread calling `println` and the sampling thread.
 */
package com.bramenia.android.apm.lag

import android.os.Debug
import android.os.Handler
import android.os.Looper
import android.util.Printer
import config.ApmConfig
import java.util.Collections
import java.util.LinkedHashMap

class LagLooperPrinter(
    private val lagCallback: LagCallback,
    private val sampleHandler: Handler
) : Printer {

    interface LagCallback {
        fun onLag(durationMs: Long, stackCount: Int, stackTrace: Array<StackTraceElement>)
    }

    @Volatile
    private var inMessage = false
    private val stacktraceMap = Collections.synchronizedMap(LinkedHashMap<Int, StackSample>())
    private var lagStack: StackSample? = null
    private val thresholdMs = ApmConfig.getLagThresholdMs()
    /**
     * Half the threshold, so a stack must be seen at least three times before its estimated
     * duration passes the threshold.
     */
    private val sampleInterval by lazy { thresholdMs / 2L }
    private val mainThread = Looper.getMainLooper().thread

    private val sampleTask = object : Runnable {
        private fun computeHash(elements: Array<StackTraceElement>): Int {
            return elements.fold(0) { hash, stack -> hash + stack.hashCode() }
        }

        override fun run() {
            // Returning without re-posting ends the sampling chain once the message has finished
            // or monitoring is paused.
            if (!inMessage || ApmConfig.isMonitorPaused()) {
                return
            }

            val stacks: Array<StackTraceElement> = mainThread.stackTrace
            if (stacks.isNotEmpty()) {
                val hash = computeHash(stacks)

                // Identical stacks fold to the same key, so a repeated sample adds to one entry's
                // count instead of adding an entry.
                val stack = stacktraceMap[hash]?.also { it.count++ }
                    ?: StackSample(stacks, 1, hash).also { stacktraceMap[hash] = it }

                // Keep the stack that was sampled most often as the lag stack
                if (lagStack == null) {
                    lagStack = stack
                } else if (lagStack?.hash != hash) {
                    // Only a strictly higher count replaces the current lag stack, so on a tie the
                    // stack seen first is kept.
                    if (stack.count > lagStack?.count ?: 0) {
                        lagStack = stack
                    }
                }
            }

            sampleHandler.postDelayed(this, sampleInterval)
        }
    }

    fun reset() {
        stacktraceMap.clear()
        lagStack = null
    }

    fun reportLag() {
        sampleHandler.removeCallbacks(sampleTask)

        lagStack?.let {
            // Estimated duration is the sample count times the interval: with a 100 ms threshold,
            // three samples give 150 ms and are reported, while two give 100 ms and are not, since
            // the check is strictly greater.
            val duration = sampleInterval * it.count
            if (duration > thresholdMs) {
                // The second argument is the number of distinct stacks seen during the message,
                // not the lag stack's own count.
                lagCallback.onLag(duration, stacktraceMap.size, it.stackTrace)
            }
        }

        reset()
    }

    fun startSampling() {
        reset()
        sampleHandler.postDelayed(sampleTask, sampleInterval)
    }

    override fun println(x: String) {
        if (ApmConfig.isMonitorPaused() || Debug.isDebuggerConnected()) {
            return
        }

        // The looper logs a line starting with '>' before dispatching a message and '<' after it
        inMessage = x[0] == '>'

        if (inMessage) {
            startSampling()
        } else {
            reportLag()
        }
    }
}
