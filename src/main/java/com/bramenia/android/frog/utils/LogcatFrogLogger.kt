package com.bramenia.android.frog.utils

import android.util.Log

class LogcatFrogLogger : LogSink {

    override fun error(message: String) {
        // Only errors reach logcat, under the tag "FrogSDK".
        Log.e("FrogSDK", message)
    }

    // Warnings are not written to logcat.
    override fun warning(message: String) {
    }

    // Info messages are not written to logcat.
    override fun info(message: String) {
    }

    companion object

}
