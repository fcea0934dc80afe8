/*
 * runNow runs the action at once, then again every intervalMillis on the main looper until stop
 * cancels the pending tick.
 */
package com.vallenix.horizon.live.classroom.layer.video.player.util

import android.os.Handler
import android.os.Looper

class ActionRepeater(
    val intervalMillis: Long = 300,
    onAction: () -> Unit,
) {
    private val handler = Handler(Looper.getMainLooper())

    // 先安排下一次执行，再执行本次动作
    private val tickRunnable = object : Runnable {
        override fun run() {
            // Posting first means a stop call made inside onAction still cancels the next tick.
            handler.postDelayed(this, intervalMillis)
            onAction()
        }
    }

    fun runNow() {
        tickRunnable.run()
    }

    fun stop() {
        handler.removeCallbacks(tickRunnable)
    }
}
