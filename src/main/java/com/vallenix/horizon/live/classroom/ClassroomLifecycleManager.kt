/*
 * Keeps one running flag and notifies every registered listener on each transition: start calls
 * onEnter and stop calls onExit, and repeated calls in the same state do nothing.
 */
package com.vallenix.horizon.live.classroom

import java.util.concurrent.CopyOnWriteArrayList

/**
 * 课堂模块生命周期管理器
 */
object ClassroomLifecycleManager {
    @JvmStatic
    val listeners = CopyOnWriteArrayList<ClassroomLifecycleCallbacks>()

    private var running = false

    val isRunning: Boolean get() = running

    fun start() {
        if (running) return
        for (listener in listeners) {
            listener.onEnter()
        }
        // The flag flips only after all callbacks return.
        running = true
    }

    fun stop() {
        if (!running) return
        for (listener in listeners) {
            listener.onExit()
        }
        running = false
    }


    fun addListener(listener: ClassroomLifecycleCallbacks) {
        listeners.add(listener)
    }

    fun removeListener(listener: ClassroomLifecycleCallbacks) {
        listeners.remove(listener)
    }
}
