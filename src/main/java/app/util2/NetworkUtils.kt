/*
 * Reports connectivity of the active network from ConnectivityManager, either as a connected flag
 * or as a short label, and maps the operator code from TelephonyManager to a carrier label.
 * isNetworkConnected and getNetworkType both go through getActiveNetworkInfo2, and getNetworkType
 * hands any connected network that is not Wi-Fi to subtypeToGeneration.
 */
package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager

object NetworkUtils {
    @JvmStatic
    fun isNetworkConnected(context: Context): Boolean {
        val ret = context.applicationContext
        val networkinfo = getActiveNetworkInfo2(ret)
        // A missing active network counts as not connected.
        return networkinfo != null && networkinfo!!.isConnected
    }

    fun getNetworkType(context: Context): String {
        val ret = context.applicationContext
        val networkInfo = getActiveNetworkInfo2(ret)
        if (networkInfo == null || !networkInfo.isConnected)
            return "no_connect"

        if (networkInfo.type == ConnectivityManager.TYPE_WIFI)
            return "wifi"

        // Any connected type other than Wi-Fi, not only cellular, is labelled by its subtype here.
        return subtypeToGeneration(networkInfo.subtype)
    }

    fun subtypeToGeneration(subtype: Int): String {
        // Subtypes outside the three lists, including unknown or newer ones, are reported as
        // mobile.
        when (subtype) {
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_1xRTT -> return "2G"
            TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_UMTS -> return "3G"
            TelephonyManager.NETWORK_TYPE_LTE -> return "4G"
            else -> return "mobile"
        }
    }

    fun getCarrierName(context: Context): String {
        try {
            val telephonyManager = context.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // networkOperator can be empty when no operator is registered; then no prefix matches
            // and the result is unknown, the same as for any thrown exception.
            val IMSI = telephonyManager.networkOperator

            if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46004") || IMSI.startsWith("46007")) {
                return "mobile"
            } else if (IMSI.startsWith("46001") || IMSI.startsWith("46006") || IMSI.startsWith("46009")) {
                return "unicom"
            } else if (IMSI.startsWith("46003") || IMSI.startsWith("46005") || IMSI.startsWith("46011")) {
                return "telecom"
            }
        } catch (e: Exception) {
        }

        return "unknown"
    }


    fun getActiveNetworkInfo2(context: Context): NetworkInfo? {
        // The service is fetched from the application context; activeNetworkInfo is null when no
        // network is active.
        val manager = context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return manager.activeNetworkInfo
    }
}
