/*
 * The connected flag is null until the first read or broadcast, and isConnected then fills it from
 * NetworkUtils.
 */
package com.vallenix.android.aries.dp.base.lib.utils

/**
 * Keeps the connection state that the connectivity broadcast last reported.
 */
class NetworkMonitor private constructor() {

    @Volatile
    private var connected: Boolean? = null

    /**
     * Must be called on every connectivity change, or isConnected keeps returning the stale value.
     */
    fun onNetworkChanged() {
        connected = NetworkUtils.getInstance().isNetworkConnected()
    }

    fun isConnected(): Boolean = connected ?: NetworkUtils.getInstance().isNetworkConnected().also { connected = it }

    /**
     * Reports connection, not NetworkUtils' availability check.
     */
    fun isNetworkAvailable(): Boolean = isConnected()

    companion object {
        @JvmField
        val instance = NetworkMonitor()

        @JvmStatic
        fun getInstance(): NetworkMonitor = instance
    }
}
