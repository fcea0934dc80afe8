/*
 * Measures how long the app stays in the foreground and logs each stretch as a usage event. start
 * creates a DurationListener and registers it with the AppStateObservable of the given
 * application, and stop removes the listener held at that time. The listener records the time when
 * the app comes to the foreground. When the app goes to the background, it reports the elapsed
 * milliseconds through Frog.log.
 */
package app.usage

import android.app.Application
import com.bramenia.android.app.state.observable.AppStateObservable
import com.bramenia.android.app.state.observable.StateObserver
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.model.FrogData

/**
 * 使用时长统计
 */
object UsageTimeTracker {
    /**
     * Holds the observer registered by the latest start, so that stop can remove it; stays null
     * until start is called.
     */
    private var listener: StateObserver? = null

    /**
     * 终止统计
     */
    fun stop(context: Application) {
        unregister(context)
    }

    private fun unregister(context: Application) {
        listener?.let { AppStateObservable.getInstance(context).removeObserver(it) }
    }

    private fun register(context: Application, sourceId: Int, pageName: String?) {
        listener = DurationListener(sourceId, pageName).also { listener ->
            AppStateObservable.getInstance(context).addObserver(listener)
        }
    }

    fun start(context: Application, sourceId: Int, pageName: String?) = register(context, sourceId, pageName)

    private class DurationListener(val sourceId: Int, val pageName: String?) : StateObserver {
        // -1 means no foreground start is recorded, so a background change seen in that state
        // reports nothing.
        private var startTime = -1L
        override fun onForegroundChanged(onForeground: Boolean) {
            if (onForeground) {
                startTime = System.currentTimeMillis()
            } else if (startTime > 0) {
                val duration = System.currentTimeMillis() - startTime
                startTime = -1L
                reportDuration(duration)
            }
        }

        private fun reportDuration(duration: Long) {
            // A null page name is sent as an empty string, and the event gets action "usetime" and
            // the measured duration before it is logged.
            FrogData(sourceId, pageName ?: "", "/usetime/application/duration",
                     1L, emptyMap())
                .also { it.eventAction = "usetime" }
                .also { it.duration = duration }
                .also { data -> Frog.log(data) }
        }
    }
}
