/*
 * Tracks the device's network type as a NetworkStateType and pushes each change to weakly held
 * observers. obtain builds one shared instance, whose init queries the current type. subscribe
 * stores the observer, makes sure a receiver for connectivity and Wi-Fi broadcasts is registered,
 * then reports the current type with a null old type. Each broadcast re-queries the type and
 * notifies every live observer with the new and old values. ensureNetworkReceiver runs on both
 * subscribe and unsubscribe, drops cleared references and unregisters the receiver once no
 * observer is left. The lock on the observer list also guards receiver registration.
 */
package com.bramenia.android.network.state.observable

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import java.lang.ref.WeakReference

/**
 * 网络状态的可观察对象，向订阅者分发网络类型变化
 *
 */

class NetworkStateObservable private constructor(private val application: Application){


    companion object {
        private var instance: NetworkStateObservable? = null
        private fun peekInstance() = instance
        /**
         * First checks without a lock, then locks the companion and checks again, so concurrent
         * first calls build one instance; the application passed on any later call is ignored.
         */
        fun obtain(application: Application): NetworkStateObservable {
            val existing = peekInstance()
            return existing ?: synchronized(this) {
                peekInstance() ?: NetworkStateObservable(application).also { instance = it }
            }
        }
    }

    /**
     * 记录当前网络状态
     */
    private var networkType = NetworkStateType.NetUnknown

    private var networkChangeReceiver: NetworkChangeReceiver? = null

    /**
     * Weak references let observers be garbage collected without unsubscribing; cleared entries
     * are removed in ensureNetworkReceiver.
     */
    private val observers = mutableListOf<WeakReference<NetworkStateObserver>>()

    init {
        networkType = queryNetworkType(application)
    }

    fun subscribe(observer: NetworkStateObserver) {
        synchronized(observers) {
            observers.add(WeakReference(observer))
            ensureNetworkReceiver()
        }

        // Runs outside the lock with a null old type, so a new subscriber learns the current state
        // at once.
        observer.onStateChanged(networkType, null)
    }

    fun unsubscribe(observer: NetworkStateObserver) {
        synchronized(observers) {
            // Removes every entry for this observer, so an observer that subscribed twice is fully
            // removed here.
            observers.removeAll { it.get() == observer }
            ensureNetworkReceiver()
        }
    }

    /**
     * 没有观察者的时候应该把receiver注销了
     */
    private fun ensureNetworkReceiver() {
        synchronized(observers) {
            // remove null item
            observers.removeAll { it.get() == null }
            // Example: when the last observer unsubscribes, the size drops to 0 and the else
            // branch unregisters the receiver.
            if (observers.size > 0) {
                var receiver = networkChangeReceiver
                if (receiver == null) {
                    receiver = NetworkChangeReceiver()
                    val app = application
                    val filter = IntentFilter().apply {
                        addAction(ConnectivityManager.CONNECTIVITY_ACTION)
                        addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                        addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
                    }
                    app.registerReceiver(receiver, filter)
                }
                // Keeps an already registered receiver, so registerReceiver runs only while none
                // is held.
                networkChangeReceiver = receiver
            } else {
                val receiver = networkChangeReceiver
                receiver?.let {
                    application.unregisterReceiver(it)
                }
                networkChangeReceiver = null
            }
        }
    }

    inner class NetworkChangeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null) return
            // The old type is captured before the re-query so observers see the transition; they
            // are notified even when both values are equal.
            val oldType = networkType
            networkType = queryNetworkType(context)

            synchronized(observers) {
                // Iterates a copy so that an observer which subscribes or unsubscribes from its
                // callback on this thread re-enters the lock without a
                // ConcurrentModificationException.
                with(observers.toList().iterator()) {
                    while (hasNext()) {
                        // Cleared references are skipped by the safe call.
                        next().get()?.onStateChanged(networkType, oldType)
                    }
                }
            }
        }
    }

    /**
     * Returns NetOffline when there is no active network or it is not connected, Wi-Fi or Ethernet
     * by type, and otherwise a mobile generation from the subtype.
     */
    private fun queryNetworkType(context: Context): NetworkStateType {
        try {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo ?: return NetworkStateType.NetOffline
            return if (!info.isConnected) NetworkStateType.NetOffline
            else if (info.type == ConnectivityManager.TYPE_WIFI) NetworkStateType.NetWIFI
            else if (info.type == ConnectivityManager.TYPE_ETHERNET) NetworkStateType.NetEthernet
            else querySubTypeNetwork(info)
        } catch (e: Exception) {
        }
        // Reached only when an exception was thrown during the query, which yields NetUnknown.
        return NetworkStateType.NetUnknown
    }

    /**
     * Maps mobile subtype constants to generations; for example, NETWORK_TYPE_LTE gives Net4G, and
     * IWLAN is also counted as Net4G.
     */
    private fun querySubTypeNetwork(info: NetworkInfo): NetworkStateType {
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN,
            TelephonyManager.NETWORK_TYPE_GSM -> NetworkStateType.Net2G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_TD_SCDMA -> NetworkStateType.Net3G
            TelephonyManager.NETWORK_TYPE_LTE,
            TelephonyManager.NETWORK_TYPE_IWLAN -> NetworkStateType.Net4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkStateType.Net5G
            else -> queryNetworkTypeByName(info.subtypeName)
        }
    }

    /**
     * Fallback on the subtype name: "WCDMA" gives Net3G, while a null or unlisted name gives
     * NetUnknown.
     */
    private fun queryNetworkTypeByName(name: String?): NetworkStateType {
        return when (name) {
            "CDMA2000", "WCDMA", "TD-SCDMA" -> NetworkStateType.Net3G
            else -> NetworkStateType.NetUnknown
        }
    }
}
