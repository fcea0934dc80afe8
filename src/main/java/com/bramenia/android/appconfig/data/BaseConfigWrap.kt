package com.bramenia.android.appconfig.data

/**
 * The config service's answer: every config of the app and the version of this set.
 */
data class BaseConfigWrap(
    val appConfigs: List<BaseConfig> = emptyList(),
    val configsVersion: String = "",
)
