/*
 * A singleton that reports Build.VERSION.SDK_INT, for comparison against Build.VERSION_CODES
 * constants.
 */
package com.vallenix.android.aries.dp.base.lib.utils

import android.os.Build

/**
 * The platform the app runs on: its Android API level.
 */
class PlatformInfo private constructor() {

    fun getPlatformVersion(): Int = Build.VERSION.SDK_INT

    companion object {
        private val INSTANCE = PlatformInfo()

        @JvmStatic
        fun getInstance(): PlatformInfo = INSTANCE
    }
}
