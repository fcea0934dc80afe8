/*
 * Keeps a current connectivity classification up to date by listening for the connectivity-change
 * broadcast. Registering in init returns the sticky broadcast when one exists. That broadcast is
 * fed straight to onReceive, so the value is fresh before any change happens. Later broadcasts
 * overwrite networkInfo, and other threads read it through the volatile field.
 */
package com.cytavel.octopus.android.internal.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.cytavel.octopus.android.internal.NetworkInfo
import network.NetworkInfoProvider

/**
 * Provides network information.
 */
internal class DefaultNetworkInfoProvider(application: Context) :
    BroadcastReceiver(), NetworkInfoProvider {

    /**
     * Legacy ConnectivityManager type constants that all count as cellular.
     */
    private val cellularTypes: Set<Int>

    @Volatile
    override var networkInfo: com.cytavel.octopus.android.internal.NetworkInfo =
        NetworkInfo(NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED)
        /**
         * Only onReceive replaces the value, so readers see NETWORK_NOT_CONNECTED until the first
         * broadcast is handled.
         */
        private set

    init {
        cellularTypes = setOf(
            ConnectivityManager.TYPE_MOBILE,
            ConnectivityManager.TYPE_MOBILE_DUN,
            ConnectivityManager.TYPE_MOBILE_HIPRI,
            ConnectivityManager.TYPE_MOBILE_MMS,
            ConnectivityManager.TYPE_MOBILE_SUPL,
        )
        application.registerReceiver(this, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))?.run {
            // we call a first enrichment ASAP
            onReceive(application, this)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null context, or a service that is not a ConnectivityManager, leads to
        // NETWORK_NOT_CONNECTED rather than an exception.
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo

        val connectivity =
            if (networkInfo?.isConnected != true) {
                NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED
            } else {
                // Exact type matches are checked first, then the cellular set. For example,
                // TYPE_MOBILE_HIPRI maps to CELLULAR, while any other connected type not listed
                // maps to OTHER.
                when {
                    networkInfo.type == ConnectivityManager.TYPE_WIFI -> NetworkInfo.Connectivity.NETWORK_WIFI
                    networkInfo.type == ConnectivityManager.TYPE_ETHERNET -> NetworkInfo.Connectivity.NETWORK_ETHERNET
                    networkInfo.type == ConnectivityManager.TYPE_BLUETOOTH -> NetworkInfo.Connectivity.NETWORK_BLUETOOTH
                    cellularTypes.contains(networkInfo.type) -> NetworkInfo.Connectivity.NETWORK_CELLULAR
                    else -> NetworkInfo.Connectivity.NETWORK_OTHER
                }
            }
        this.networkInfo = NetworkInfo(connectivity)
    }
}
