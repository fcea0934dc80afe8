/*
 * Bound service that returns the same binder to every client.
 */
package com.bramenia.android.frog

import android.app.Service
import android.content.Intent
import android.os.IBinder

class FrogService : Service() {

    private val binder = FrogBinder()

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }
}
