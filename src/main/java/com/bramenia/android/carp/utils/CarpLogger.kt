/*
 * Writes error messages to the Android log under the tag "Carp".
 */
package com.bramenia.android.carp.utils

import android.util.Log

object CarpLogger {
    fun logError(message: String) {
        Log.e("Carp", message)
    }
}
