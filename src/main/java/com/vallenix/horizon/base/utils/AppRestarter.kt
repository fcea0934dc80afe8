/*
 * Ends the current process and starts the app again from its launcher activity.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.content.Intent
import android.os.Process

/**
 * Restarts the app so that settings read once per process (the environment, hosts) are read anew.
 */
object AppRestarter {

    /**
     * Starts the launcher activity in a fresh task, closes the current one and ends this process.
     */
    fun restart(activity: Activity) {
        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
        val component = launchIntent?.component
        // Without a launch intent nothing is started, but the task still finishes and the process
        // still ends.
        if (component != null) {
            activity.startActivity(Intent.makeRestartActivityTask(component))
        }
        activity.finishAffinity()
        // Killing the process drops all static state, so the new task starts in a fresh process.
        Process.killProcess(Process.myPid())
    }
}
