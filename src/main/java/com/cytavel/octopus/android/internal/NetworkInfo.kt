package com.cytavel.octopus.android.internal

/**
 * Wraps one connectivity value; being a data class, it compares by value.
 */
public data class NetworkInfo(
    val connectivity: Connectivity
) {

    public enum class Connectivity {
        NETWORK_NOT_CONNECTED,
        NETWORK_ETHERNET,
        NETWORK_WIFI,
        NETWORK_BLUETOOTH,
        NETWORK_CELLULAR,
        NETWORK_OTHER
    }

}
