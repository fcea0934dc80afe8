/*
 * Base class for classroom modules: each captures its activity's lifecycle and coroutine scope at
 * construction, receives callbacks through attach, then gets onInit, an optional onPostInit and
 * finally onDestroy.
 */
package com.vallenix.horizon.live.classroom.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

abstract class BaseRoomModule(val activity: FragmentActivity) {

    /**
     * Set only by attach, so reading it before attach throws.
     */
    lateinit var classroomService: ClassroomRoomCallbacks

    // 统一的 Lifecycle 和协程scope
    val lifecycleScope: CoroutineScope = activity.lifecycleScope
    val lifecycle: Lifecycle = activity.lifecycle

    fun attach(classroomService: ClassroomRoomCallbacks) {
        this.classroomService = classroomService
    }

    abstract fun onInit()

    open fun onPostInit() {}

    abstract fun onDestroy()
}
