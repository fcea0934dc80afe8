/*
 * Enumerates connection kinds, each with a short label, and maps them to coarser categories.
 */
package com.bramenia.android.apm.network

enum class NetworkType(val desc: String) {
    UNKNOWN("unknown"),
    OFFLINE("offline"),
    WIFI("wifi"),
    CELLULAR_2G("2G"),
    CELLULAR_3G("3G"),
    CELLULAR_4G("4G"),
    CELLULAR_5G("5G"),
    ETHERNET("ethernet");

    /**
     * All four cellular generations collapse into one value, while every other kind keeps its own
     * label.
     */
    fun toQoeValue(): String {
        return when (this) {
            UNKNOWN -> "unknown"
            OFFLINE -> "offline"
            WIFI -> "wifi"
            ETHERNET -> "ethernet"
            CELLULAR_2G,
            CELLULAR_3G,
            CELLULAR_4G,
            CELLULAR_5G -> "cellular"
        }
    }

    companion object

}
