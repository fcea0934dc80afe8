/*
 * Removes its listener from the classroom manager's listeners when the observed lifecycle owner is
 * destroyed.
 */
package com.vallenix.horizon.live.classroom

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ClassroomStateObserver : DefaultLifecycleObserver {

    /**
     * Must be assigned before onDestroy, or reading it throws.
     */
    lateinit var listener: ClassroomLifecycleCallbacks

    override fun onDestroy(owner: LifecycleOwner) {
        ClassroomLifecycleManager.listeners.remove(listener)
    }
}
