/*
 * Samples memory when the app enters the foreground or background, and every five minutes. Every
 * upload runs on a dedicated handler thread. start2 registers a ForegroundTracker, whose codes 1
 * and 2 become handler messages. It then starts the thread, builds the handler and posts message 3
 * to begin the periodic loop.
 */
package memorymonitor

import android.app.Application
import android.os.Handler
import android.os.Message
import com.vallenix.horizon.memoy_monitor.SceneInfo
import threading.NamedThread
import threading.NamedThreadFactory

class MemoryMonitor(private val memoryMonitor: MemoryInfoCollector) {
    private val activityCallbacks = ForegroundTracker { what, activityName ->
        handler?.sendEmptyMessage(what)
    }
    private var handler: Handler? = null
    private val handlerThread = NamedThreadFactory(
        "MemoryMonitorThread",
        "\u200bcom.vallenix.horizon.memoy_monitor.MemoryMonitorManager"
    )
    private val intervalMillis = 5 * 60 * 1000L
    private val scenes = listOf(
        SceneInfo(1, "FOREGROUND"),
        SceneInfo(2, "BACKGROUND"),
        SceneInfo(3, "PERIODIC")
    )
    private val callback = object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // The message's what value doubles as the scene id. An unknown id returns false and
            // uploads nothing.
            val scene = scenes.find { it.id == msg.what } ?: return false
            memoryMonitor.uploadMemoryInfo(scene.name)
            // 若是周期消息，重发下一次
            if (msg.what == 3) {
                // Rescheduled only after the upload returns, so each interval is measured from the
                // end of the previous upload.
                handler?.sendEmptyMessageDelayed(3, intervalMillis)
            }
            return true
        }
    }

    fun start2(app: Application) {
        app.registerActivityLifecycleCallbacks(activityCallbacks)
        NamedThread.wrap(handlerThread, "\u200bcom.vallenix.horizon.memoy_monitor.MemoryMonitorManager").start()
        handler = Handler(handlerThread.looper, callback)
        handler?.sendEmptyMessage(3)
    }
}
