package com.vallenix.horizon.live.classroom

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.CopyOnWriteArrayList

object ClassroomStateManager {

    private var active = false
    /**
     * Copy-on-write lets a listener add or remove listeners while forEach is running, without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<ClassroomStateListener>()

    fun isActive(): Boolean = active

    fun start() {
        if (active) {
            return
        }
        // Listeners run before the flag flips, so isActive() still returns false inside onStart.
        listeners.forEach { it.onStart() }
        active = true
    }

    fun stop(reason: Long? = null) {
        if (!active) {
            return
        }
        // Inside onStop, isActive() still returns true.
        listeners.forEach { it.onStop(reason) }
        active = false
    }

    /**
     * No duplicate check: registering twice means two calls, and each onDestroy removes one entry.
     */
    fun registerClassroomStateListener(lifecycleOwner: LifecycleOwner, listener: ClassroomStateListener) {
        listeners.add(listener)
        // Drop the listener once its owner is destroyed
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
    }

    fun addListener(listener: ClassroomStateListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClassroomStateListener) {
        listeners.remove(listener)
    }
}
