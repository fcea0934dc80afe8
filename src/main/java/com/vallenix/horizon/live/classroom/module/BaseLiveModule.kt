package com.vallenix.horizon.live.classroom.module

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A room module that sees the room as a [ClassroomService]. RoomModuleManager's steps call its
 * hooks: onInit subscribes ([subscribeEvents]), bindView hands over the room's views ([initUI],
 * [bindUi]) and onPostInit starts what needs every module ([onAllModulesInitialized]); the
 * activity's stop reaches [onStop].
 */
abstract class BaseLiveModule(activity: FragmentActivity) : BindingAwareModule(activity) {

    private val service by lazy { ClassroomService(classroomService) }

    fun activity(): FragmentActivity = activity

    fun classroomService(): ClassroomService = service

    override fun onInit() {
        lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStop(owner: LifecycleOwner) = this@BaseLiveModule.onStop()
        })
        subscribeEvents()
    }

    override fun bindView(holder: ClassroomBindingHolder) {
        initUI(UiStateMapper(holder.binding.containerLayout))
        bindUi(ClassroomModuleUi(holder.binding))
    }

    override fun onPostInit() = onAllModulesInitialized()

    open fun subscribeEvents() {}

    open fun initUI(ui: UiStateMapper) {}

    open fun bindUi(ui: ClassroomModuleUi) {}

    open fun onAllModulesInitialized() {}

    open fun onStop() {}
}
