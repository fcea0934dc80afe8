/*
 * Start-up step that hands the application to the injected memory monitor's start2.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import memorymonitor.MemoryMonitor

/**
 * Starts the app-wide memory monitor.
 */
class MonitorInitializer(private val memoryMonitor: MemoryMonitor) : ApplicationInitializer {
    override fun initialize(application: Application) {
        memoryMonitor.start2(application)
    }
}
