/*
 * Keeps the class names of activities that have been created and not yet destroyed, in creation
 * order, fed by lifecycle callbacks once register has run. Creation appends a name and destruction
 * removes one, each in a coroutine on an IO dispatcher that runs at most one update at a time.
 * Readers take the same lock and get either a copy of the list or its last entry.
 */
package com.vallenix.horizon.base.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log2.AppLog

/**
 * 获取APP打开历史Activity页面
 */
object ActivityTasksHelper : Application.ActivityLifecycleCallbacks {

	private val tasks = mutableListOf<String>()

    /**
     * Parallelism of one means list updates never run at the same time.
     */
    private val taskDispatcher = Dispatchers.IO.limitedParallelism(1)

    val taskList: List<String>
        get() = synchronized(tasks) { tasks.toList() }

    /**
     * 顶级activity
     */
    val topActivityName: String
        get() {
            return try {
                // Gives the most recently added name, or an empty string when nothing is recorded.
                synchronized(tasks) { if (tasks.isNotEmpty()) tasks[tasks.size - 1] else "" }
            } catch (e: Exception) {
                ""
            }
        }

    fun register(application: Application) {
        // Removing first means a second register call leaves a single registration, so each
        // creation is not recorded twice.
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    fun removeFromTasks(activity: Activity?) {
        // The update runs later on a background dispatcher, so the list may not yet reflect this
        // activity when the lifecycle callback returns.
        GlobalScope.launch(taskDispatcher) {
            try {
                synchronized(tasks) { if (tasks.contains(activity?.componentName?.className)) {
                    // Removes only the first matching entry: two live instances of A give [A, A],
                    // and destroying one leaves [A].
                    tasks.remove(activity?.componentName?.className)
                } }
            } catch (e: Exception) {
                // On any error the whole list is dropped rather than left partly updated.
                synchronized(tasks) { tasks.clear() }
                AppLog.debug("DeviceUtils", "remove from tasks error, " + e.message)
            }
        }
    }

    fun saveIntoTasks(activity: Activity?) {
        GlobalScope.launch(taskDispatcher) {
            try {
                activity?.componentName?.className?.let {
                    synchronized(tasks) { tasks.add(it) }
                }
            } catch (e: Exception) {
                synchronized(tasks) { tasks.clear() }
                AppLog.debug("DeviceUtils", "save into tasks error, " + e.message)
            }
        }
    }

    override fun onActivityCreated(activity: Activity,  savedInstanceState: Bundle?) {
        saveIntoTasks(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        removeFromTasks(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }
}
