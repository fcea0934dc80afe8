/*
 * Every check asks the ConnectivityManager for the active network afresh through
 * DPServiceProvider's application, so no state is kept between calls. A missing service or no
 * active network makes each check false.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * Network state of the application's active network.
 */
class NetworkUtils private constructor() {

    private fun activeNetworkInfo(): NetworkInfo? =
        (DPServiceProvider.application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.activeNetworkInfo

    /**
     * Connected means a connection is established; isAvailable only means one is possible.
     */
    fun isNetworkConnected(): Boolean = activeNetworkInfo()?.isConnected == true

    fun isNetworkAvailable(): Boolean = activeNetworkInfo()?.isAvailable == true

    /**
     * True only when the active network is both connected and Wi-Fi; a connected mobile network
     * gives false.
     */
    fun isWifiConnected(): Boolean =
        activeNetworkInfo()?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    /**
     * "wifi", "2g" to "5g" by the cellular subtype, or "no_connect".
     */
    val networkDesc: String
        get() = app.util2.NetworkUtils.getNetworkType(DPServiceProvider.application)

    companion object {
        private val INSTANCE = NetworkUtils()

        @JvmStatic
        fun getInstance(): NetworkUtils = INSTANCE
    }
}
