/*
 * Tracks whether any activity of the application is started, and tells weakly held observers when
 * that foreground state flips. One instance, made through getInstance, registers an inner
 * lifecycle callback that counts started activities. At creation it seeds the count by reading the
 * activities and their stopped flags through reflection. Each counted start or stop passes the new
 * count to dispatchForeground, which treats a count above zero as foreground. It notifies
 * observers only when that differs from the stored isForeground.
 */
package com.bramenia.android.app.state.observable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

class AppStateObservable private constructor(private val application: Application) {
    internal inner class ActivityTracker : Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between a counted start and a counted stop; any value above zero
         * means foreground.
         */
        private var startedCount: Int = 0
        /**
         * Set by a stop during a configuration change; the stop then skips its decrement, and the
         * next start clears the flag instead of counting.
         */
        private var ignoreNextStart: Boolean = false

        constructor() {
            // Seeds the count with the started activities already recorded when this is created, so a
            // late instance does not start from zero.
            this.startedCount = collectActivities().count { !isStopped(it) }
        }

        private fun setStartedCount(count: Int) {
            this.startedCount = count
            // Every counted change dispatches, but dispatchForeground drops calls that do not
            // change the state, so going from 2 to 3 notifies nobody.
            dispatchForeground(count > 0)
        }

        override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity?) {
            if (this.ignoreNextStart) {
                this.ignoreNextStart = false
            } else {
                // From 0, the first start makes the count 1 and flips the state to foreground.
                setStartedCount(this.startedCount + 1)
            }
        }

        override fun onActivityResumed(activity: Activity?) {

        }

        override fun onActivityPaused(activity: Activity?) {

        }

        override fun onActivityStopped(activity: Activity?) {
            if (activity == null) return
            // A stop caused by a configuration change is followed by a start that must not be counted.
            this.ignoreNextStart = activity.isChangingConfigurations
            if (ignoreNextStart) {
                return
            }
            // With one started activity, a normal stop takes the count from 1 to 0 and reports the
            // app as no longer in foreground.
            setStartedCount(this.startedCount - 1)
        }

        override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

        }

        override fun onActivityDestroyed(activity: Activity?) {

        }

    }

    init {
        // The tracker's constructor runs here, so its seed count reflects the activities present
        // when getInstance is first called.
        application.registerActivityLifecycleCallbacks(ActivityTracker())
    }

    // Reads the activities currently held by ActivityThread through reflection.
    private fun collectActivities(): List<Activity> {
        return try {
            val activityThreadCls = Class.forName("android.app.ActivityThread")
            val methodCurrentActivityThread = activityThreadCls.getDeclaredMethod("currentActivityThread")
            methodCurrentActivityThread.isAccessible = true
            val activityThread = methodCurrentActivityThread.invoke(null)
            val fieldActivities = activityThreadCls.getDeclaredField("mActivities")
            fieldActivities.isAccessible = true
            val activities = fieldActivities.get(activityThread) as Map<Any, Any>
            val list = mutableListOf<Activity>()
            for (entry in activities.entries) {
                val activityRecord = entry.value
                val fieldActivity = activityRecord.javaClass.getDeclaredField("activity")
                fieldActivity.isAccessible = true
                val activity = fieldActivity.get(activityRecord) as Activity
                list.add(activity)
            }
            list
        } catch (e: Exception) {
            // If any reflective step throws, no activities are returned, so the tracker seeds its
            // count from zero.
            emptyList()
        }
    }

    // Reads the activity's stopped flag through reflection; a failure treats it as started.
    private fun isStopped(activity: Activity): Boolean {
        return try {
            val fieldStopped = Activity::class.java.getDeclaredField("mStopped")
            fieldStopped.isAccessible = true
            fieldStopped.getBoolean(activity)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Observers are held weakly, so being registered here does not keep them alive; a collected
     * one is skipped during dispatch.
     */
    private val observers = mutableListOf<WeakReference<StateObserver>>()

    private fun dispatchForeground(isForeground: Boolean) {
        if (this.isForeground != isForeground) {
            // The lock keeps adds and removals from other threads from changing the list in the
            // middle of the loop.
            synchronized(this.observers) {
                for (observer in observers) {
                    observer.get()?.onForegroundChanged(isForeground)
                }
            }
        }
        // Stored only after notifying, so an observer reading isForeground during its callback
        // still sees the previous value.
        this.isForeground = isForeground
    }

    fun addObserver(observer: StateObserver) {
        synchronized(this.observers) {
            this.observers.add(WeakReference(observer))
        }
        // A new observer receives the current state at once, outside the lock.
        observer.onForegroundChanged(isForeground)
    }

    fun removeObserver(observer: StateObserver) {
        synchronized(this.observers) {
            // Matches by equality of the referenced observer, so every entry equal to it is
            // dropped.
            this.observers.removeAll { it.get() == observer }
        }
    }

    var isForeground: Boolean = false
        private set


    companion object {
        private lateinit var instance: AppStateObservable

        fun getInstance(application: Application): AppStateObservable {
            // Checked once without the lock and again inside it, so only one instance is built;
            // the application passed on later calls is ignored.
            if (!::instance.isInitialized) {
                synchronized(this) {
                    if (!::instance.isInitialized) {
                        instance = AppStateObservable(application)
                    }
                }
            }
            return instance
        }
    }

}
