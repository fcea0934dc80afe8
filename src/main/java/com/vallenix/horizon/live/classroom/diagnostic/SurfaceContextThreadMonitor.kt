/*
 * Runs a coroutine loop on the given scope that sleeps, then counts threads named
 * JNISurfaceTextureContext and picks the next sleep from that count. At or above the threshold it
 * logs an overload event and uses the shorter interval; below it, the normal one. start launches
 * one loop; stop cancels it and restores the normal interval.
 */
package com.vallenix.horizon.live.classroom.diagnostic

import logging.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import threadinfo.ThreadNameProvider

class SurfaceContextThreadMonitor(
    private val scope: CoroutineScope,
    private val overloadThreshold: Int,
    private val normalIntervalMs: Long = 300_000L,    // 5min
    private val overloadIntervalMs: Long = 30_000L,   // 30s
) {
    private var job: Job? = null
    private var currentIntervalMs = normalIntervalMs

    // Counts live surface texture context threads; polls faster and reports when the threshold is reached.
    private fun resolveIntervalMs(): Long {
        val count =
            ThreadNameProvider.getThreadNames().count { it == "JNISurfaceTextureContext" }
        // With threshold 4 and four matching threads, this is true, so the next wait becomes
        // overloadIntervalMs.
        val isOverload = count >= overloadThreshold
        val interval = if (isOverload) overloadIntervalMs else normalIntervalMs
        if (isOverload) {
            Logger2.report(
                "/classroom/surfaceContextThread/overload",
                mapOf("threadCount" to count),
            )
        }
        return interval
    }

    fun start() {
        // Repeated start calls keep the running loop rather than launching a second one.
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                delay(currentIntervalMs)
                currentIntervalMs = resolveIntervalMs()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
        currentIntervalMs = normalIntervalMs
    }
}
