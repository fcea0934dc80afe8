package com.bramenia.android.appconfig.data

/**
 * One app config (a switch or value) as the config service sends it.
 */
data class BaseConfig(
    val key: String,
    val value: String?,
)
