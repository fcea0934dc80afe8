/*
 * Asks the shared NetworkUtils instance on every call; nothing is cached.
 */
package com.vallenix.horizon.replayvideo

import com.vallenix.android.aries.dp.base.lib.utils.NetworkUtils

/** Network state that replay error reports carry. */
class NetworkStatus {
    fun isAvailable(): Boolean = NetworkUtils.getInstance().isNetworkAvailable()
}
