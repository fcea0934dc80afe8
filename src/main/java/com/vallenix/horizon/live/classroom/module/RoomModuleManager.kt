/*
 * Runs a fixed set of room modules through setup and teardown, sharing one callbacks object and
 * one binding holder among them.
 */
package com.vallenix.horizon.live.classroom.module

import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding

class RoomModuleManager(private val modules: Set<BaseRoomModule>) {

    fun initAll(classroomService: ClassroomRoomCallbacks, binding: HorizonLiveActivityDemoClassroomBinding) {
        // One holder is built per initAll call and passed to every binding-aware module.
        val holder = ClassroomBindingHolder(binding)
        modules.forEach {
            it.attach(classroomService)
            it.onInit()
            if (it is BindingAwareModule) {
                it.bindView(holder)
            }
        }
        // Runs only after every module is attached and initialized, so onPostInit can rely on the
        // other modules' onInit.
        modules.forEach { it.onPostInit() }
    }

    fun destroyAll() {
        modules.forEach { it.onDestroy() }
    }
}
