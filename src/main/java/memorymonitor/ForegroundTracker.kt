/*
 * Keeps one started-activity counter fed by Application lifecycle callbacks. Only
 * onActivityStarted and onActivityStopped act; every other callback is empty.
 */
package memorymonitor

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 基于 Application lifecycle 统计 Activity started 计数：
 *  - 0 -> 1: 首个 Activity started -> 回调 (1, activityName) : Foreground
 *  - 1 -> 0: 最后一个 Activity stopped -> 回调 (2, activityName) : Background
 */
class ForegroundTracker(
    private val uploadAction: (Int, String) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    /**
     * A plain var with no locking, so it relies on lifecycle callbacks arriving on one thread.
     */
    private var activityCount = 0

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activityCount == 0) {
            uploadAction(1, activity.javaClass.name)
        }
        // Incremented after the check, so only the first start fires. Starting A then B gives 0→1
        // with a callback, then 1→2 with none.
        activityCount++
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Decremented before the check. With A and B started, stopping A leaves 1, and stopping B
        // leaves 0 and fires 2 with B's class name.
        activityCount--
        if (activityCount == 0) {
            uploadAction(2, activity.javaClass.name)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
