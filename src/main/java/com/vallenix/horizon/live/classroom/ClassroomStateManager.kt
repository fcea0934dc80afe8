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
    private val listeners = CopyOnWriteArrayList<ClassroomListener>()

    fun isActive(): Boolean = active

    fun start() {
        if (active) {
            return
        }
        // Listeners run before the flag flips, so isActive() still returns false inside onClassroomStart.
        listeners.forEach { it.onClassroomStart() }
        active = true
    }

    fun stop(reason: Long? = null) {
        if (!active) {
            return
        }
        // Inside onClassroomEnd, isActive() still returns true.
        listeners.forEach { it.onClassroomEnd(reason) }
        active = false
    }

    /**
     * No duplicate check: registering twice means two calls, and each onDestroy removes one entry.
     */
    fun addListenerWithLifecycle(lifecycleOwner: LifecycleOwner, listener: ClassroomListener) {
        listeners.add(listener)
        // Drop the listener once its owner is destroyed
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                listeners.remove(listener)
            }
        })
    }

    fun addListener(listener: ClassroomListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClassroomListener) {
        listeners.remove(listener)
    }
}
