/*
 * Connects `LagLooperPrinter` to the main looper's logging and turns its lag callbacks into
 * reports. The sampling thread and the printer are created lazily, so nothing starts until
 * `printer` is first used, and the printer always posts to this singleton's own handler. `onStart`
 * adds the printer to `MainLooperLogger`; `onStop` drops every pending sample and removes it. Each
 * lag becomes a `LagRecord` tagged with the current page and is reported and stored on
 * `TaskExecutor` until the configured report limit runs out.
 */
package com.bramenia.android.apm.lag

import android.os.Handler
import com.bramenia.android.common.util.MainLooperLogger
import config.ApmConfig
import monitor.MonitorContext
import monitor.PerformanceMonitor
import report.LagReporter
import storage.LagStorage
import task.Task
import task.TaskExecutor
import thread.NamedHandlerThread
import thread.ThreadNaming

object PerformanceLagManager : LagLooperPrinter.LagCallback, PerformanceMonitor {
    /**
     * Names and starts a dedicated thread and builds a `Handler` on its looper, so stack sampling
     * never runs on the main thread.
     */
    private val sampleHandlerLazy = lazy {
        NamedHandlerThread(
            "PerformanceMonitor Lag Thread",
            "\u200bcom.bramenia.android.apm.lag.PerformanceLagManager\$sampleHandler\$2"
        ).apply {
            ThreadNaming.setThreadName(
                this,
                "\u200bcom.bramenia.android.apm.lag.PerformanceLagManager\$sampleHandler\$2"
            ).start()
        }.run {
            Handler(looper)
        }
    }

    private val sampleHandler by sampleHandlerLazy

    private val printerLazy = lazy {
        LagLooperPrinter(this, sampleHandler)
    }

    val printer by printerLazy

    private val lagThresholdMs = ApmConfig.getLagThresholdMs()
    private var remainingReports = ApmConfig.getLagReportLimit()

    private fun registerPrinter() {
        MainLooperLogger.addLogger(printer)
    }

    fun stopSampling() {
        // A null token removes every pending sample task posted to this handler.
        sampleHandler.removeCallbacksAndMessages(null)
        MainLooperLogger.removeLogger(printer)
    }

    override fun onLag(durationMs: Long, count: Int, sampledStacktrace: Array<StackTraceElement>) {
        LagRecord(
            MonitorContext.currentPage(),
            durationMs,
            lagThresholdMs,
            count,
            sampledStacktrace
        ).also {
            // Post-decrement: with a limit of 3, the calls seeing 3, 2 and 1 are reported, and the
            // fourth sees 0 and stops sampling instead.
            if (remainingReports-- > 0) {
                TaskExecutor.submit(LagSampleTask(it))
            } else {
                TaskExecutor.post { stopSampling() }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        registerPrinter()
    }

    override fun onStop() {
        super.onStop()
        stopSampling()
    }

    /**
     * Runs on `TaskExecutor`; converts the record to a bean, sends it to `LagReporter`, then saves
     * it with `LagStorage`.
     */
    private class LagSampleTask(private val record: LagRecord) : Task() {
        override fun run() {
            val bean = record.toBean()
            LagReporter.report(record.toBean())
            LagStorage.save(bean)
        }
    }
}
