/*
 * Forwards system connectivity-change broadcasts to the NetworkMonitor singleton. register builds
 * a filter for that one action, registers a new receiver with the given context and returns it so
 * the caller can unregister it later.
 */
package com.vallenix.horizon.base.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.vallenix.android.aries.dp.base.lib.utils.NetworkMonitor

class GlobalReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            NetworkMonitor.getInstance().onNetworkChanged()
        }
    }

    companion object {
        fun register(context: Context): GlobalReceiver {
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            val receiver = GlobalReceiver()
            context.registerReceiver(receiver, filter)
            return receiver
        }
    }
}
