package com.bramenia.android.common.log

/**
 * Built once on first access; Kotlin's default lazy is synchronized.
 */
val DefaultConfig: LogConfig by lazy(
    CommonLogConfigDefaultConfig2
)
