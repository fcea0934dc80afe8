/*
 * Runs a Runnable on a Handler bound to the main looper, and the Runnable posts itself again after
 * each run. start and stop only add or remove that pending Runnable.
 */
package qa

import android.os.Handler
import android.os.Looper

/**
 * Runs [action] on the main thread every [intervalMillis], the first time one interval after
 * [start].
 */
class Timer(private val intervalMillis: Long, private val action: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    private var callback: TimerCallback? = null

    private val tick = object : Runnable {
        override fun run() {
            action()
            callback?.onTick()
            // The delay starts after the action and the callback finish, so runs are spaced
            // intervalMillis plus their own running time apart.
            handler.postDelayed(this, intervalMillis)
        }
    }

    fun setCallback(callback: TimerCallback) {
        this.callback = callback
    }

    fun start(): Timer {
        // Removing first means a second start restarts the countdown instead of starting a
        // parallel chain.
        handler.removeCallbacks(tick)
        handler.postDelayed(tick, intervalMillis)
        return this
    }

    fun stop() {
        handler.removeCallbacks(tick)
    }
}
