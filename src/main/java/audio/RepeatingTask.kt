/*
 * Runs an action repeatedly on the main thread every interval milliseconds until cancel().
 */
package audio

import android.os.Handler
import android.os.Looper

class RepeatingTask(
    var interval: Long = 100L, // 执行间隔，毫秒
    private val onAction: () -> Unit // 执行的动作
) {
    private val handler = Handler(Looper.getMainLooper())
    private val task = object : Runnable {
        // Reposting before onAction lets a cancel() called inside onAction remove the next run.
        override fun run() {
            // 在指定间隔后执行任务
            handler.postDelayed(this, interval)

            // 执行指定的动作
            onAction()
        }
    }

    // 开始执行任务
    fun tick() {
        // 直接运行任务
        task.run()
    }

    // 取消任务
    fun cancel() {
        handler.removeCallbacks(task)
    }
}
