package com.bramenia.android.common.util

import android.os.Looper
import android.util.Printer
import java.util.HashSet

object MainLooperLogger : Printer {
    /**
     * A set, so registering the same logger twice still forwards each message once.
     */
    val loggers: HashSet<Printer> by lazy { HashSet<Printer>() }

    // The first registered logger hooks this object into the main looper's message logging
    @Synchronized
    fun addLogger(logger: Printer) {
        if (loggers.isEmpty()) {
            loggers.add(logger)
            Looper.getMainLooper().setMessageLogging(this)
        } else {
            loggers.add(logger)
        }
    }

    // Unhooks from the main looper once the last logger is removed
    @Synchronized
    fun removeLogger(logger: Printer) {
        loggers.remove(logger)
        if (loggers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null)
        }
    }

    /**
     * Locking here stops addLogger and removeLogger from changing the set while a message is
     * forwarded.
     */
    @Synchronized
    override fun println(msg: String?) {
        loggers.forEach {
            it.println(msg)
        }
    }
}
