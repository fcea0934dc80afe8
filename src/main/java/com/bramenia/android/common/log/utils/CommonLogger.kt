/*
 * Writes error messages to the Android log under one tag, unless disabled.
 */
package com.bramenia.android.common.log.utils

import android.util.Log

object CommonLogger {

    var enabled: Boolean = true

    fun logError(message: String) {
        if (enabled) {
            Log.e("CommonLog", message)
        }
    }
}
