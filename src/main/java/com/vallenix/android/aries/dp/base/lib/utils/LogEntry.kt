/*
 * A singleton that reads the application from DPServiceProvider on every call, so it works only
 * after DPServiceProvider.init has set it.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.util.DisplayMetrics
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import java.io.File

/**
 * The base library's view of the running application: its display, storage root and network.
 */
class LogEntry private constructor() {

    fun getDisplayMetrics(): DisplayMetrics = DPServiceProvider.application.resources.displayMetrics

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, and internal filesDir
     * is used then.
     */
    fun getRootDir(): File = DPServiceProvider.application.let { it.getExternalFilesDir(null) ?: it.filesDir }

    /**
     * Delegates to NetworkUtils, so this reports availability, not connection.
     */
    fun isNetworkAvailable(): Boolean = NetworkUtils.getInstance().isNetworkAvailable()

    companion object {
        private val INSTANCE = LogEntry()

        @JvmStatic
        fun getInstance(): LogEntry = INSTANCE
    }
}
