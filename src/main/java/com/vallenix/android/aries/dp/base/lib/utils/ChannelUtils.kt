/*
 * Reads the channel string from the application's manifest meta-data through one shared instance.
 * The application comes from DPServiceProvider, so DPServiceProvider.init must run before
 * getChannel.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.content.pm.PackageManager
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * The channel the app was built for, as the manifest's <meta-data android:name="CHANNEL"> names it;
 * null when the build names none.
 */
class ChannelUtils private constructor() {

    fun getChannel(): String? {
        val application = DPServiceProvider.application
        // metaData is null when the manifest declares no meta-data at all, hence the safe call.
        // getString also gives null when the key is missing.
        return application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL")
    }

    companion object {
        private val INSTANCE = ChannelUtils()

        @JvmStatic
        fun getInstance(): ChannelUtils = INSTANCE
    }
}
