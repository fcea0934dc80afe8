/*
 * Static entry point for event logging that forwards sessions, flushes and log data to a single
 * FrogInner created by init. Before init runs, or while the instance reports it has not started,
 * log puts data into a bounded stash. The callback handed to FrogInner replays that stash through
 * onLogCreate. Session and flush calls made before init only log an error.
 */
package com.bramenia.android.frog

import android.app.Application
import android.os.RemoteException
import com.bramenia.android.frog.model.DeviceInfo
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.utils.FrogDebugLogger
import time.Clock

/**
 * Frog's facade for logging interface.
 */
object Frog {
    /**
     * Switching debug mode on requests an immediate flush; switching it off does nothing else.
     */
    var isDebugMode = false
        set(debug) {
            field = debug
            if (debug) {
                flush()
            }
        }

    /**
     * Holds at most 20 items before init; a 21st evicts the oldest.
     */
    val stash = FrogStash(20)

    /**
     * When set, each logged event asks the dispatcher for an upload of the cache at once (outside
     * debug mode) instead of waiting for the cache timer.
     */
    @Volatile
    var uploadImmediately = false

    @JvmStatic
    fun isUploadImmediately(): Boolean = uploadImmediately

    @Volatile @JvmStatic
    private var instance: FrogInner? = null

    @JvmStatic
    @Throws(RemoteException::class)
    fun beginSession(sessionName: String) {
        // Reads the volatile instance once, so the null check and the call see the same object.
        val inner = instance
        if (inner != null) {
            inner.beginSession(sessionName)
        } else {
            FrogDebugLogger.error("Begin session failed! Frog has not initialized.")
        }
    }

    @JvmStatic
    @Throws(RemoteException::class)
    fun endSession(sessionName: String) {
        val inner = instance
        if (inner != null) {
            inner.endSession(sessionName)
        } else {
            FrogDebugLogger.error("End session failed! Frog has not initialized.")
        }
    }

    @JvmStatic
    fun flush() {
        val inner = instance
        if (inner != null) {
            inner.requestFlush()
        } else {
            FrogDebugLogger.error("Flush failed! Frog has not initialized.")
        }
    }

    @JvmStatic
    fun init(
        application: Application,
        clock: Clock,
        appId: String,
        appToken: String,
        enableDebug: Boolean,
        secure: Boolean,
        // optional params
        userIdProvider: (() -> Long)? = null,
        vendorRefId: Int = 0,
        reportChannel: String? = null,
        partnerInfo: String? = null,
        deviceInfo: DeviceInfo = DeviceInfo(application),
        config: FrogConfig = FrogConfig(),
        interceptors: FrogListener? = null
    ) {
        // Double-checked locking: only the first init creates the instance. Any later call, or one
        // that loses the race, reaches the error log below.
        if (instance == null) {
            synchronized(this) {
                if (instance == null) {
                    instance = FrogInner(
                            application, clock, appId, appToken, enableDebug, secure,
                            userIdProvider, vendorRefId,
                            reportChannel, partnerInfo, deviceInfo, config, interceptors
                        ) {
                            // Hands every stashed item to onLogCreate; the stash then clears
                            // itself and stops accepting data.
                            stash.drainTo { restore ->
                                for (data in restore) {
                                    instance?.onLogCreate(data)
                                }
                            }
                        }
                    return
                }
            }
        }
        FrogDebugLogger.error("Frog has already initialized!")
    }

    @JvmStatic
    fun log(data: FrogData) {
        FrogDebugLogger.info("Log raw data.") {
            appendFrog(data)
        }
        val inner = instance
        // stashData returns false once the stash has been drained, so the data falls through to
        // the instance. If there is still no instance, the calls below do nothing.
        if (inner == null || !inner.isStarted()) {
            if (stash.stashData(data)) return
        }
        instance?.onLogCreate(data)
        instance?.preCreateLog(data)
    }

    fun handleError(throwable: Throwable) {
        // No-op
    }
}
