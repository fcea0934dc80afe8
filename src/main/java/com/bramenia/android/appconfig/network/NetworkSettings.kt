/*
 * The flag starts online, and only setOnline writes it; because it is volatile, every thread reads
 * the latest choice.
 */
package com.bramenia.android.appconfig.network

/**
 * Whether the config client talks to the online service or a test one.
 */
object NetworkSettings {

    @Volatile
    var isOnline: Boolean = true
        private set

    @JvmStatic
    fun setOnline(online: Boolean) {
        isOnline = online
    }
}
