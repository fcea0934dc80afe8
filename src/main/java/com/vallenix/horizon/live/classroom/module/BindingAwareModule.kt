/*
 * Module kind that also receives the classroom view binding, after its onInit.
 */
package com.vallenix.horizon.live.classroom.module

import androidx.fragment.app.FragmentActivity

abstract class BindingAwareModule(activity: FragmentActivity) : BaseRoomModule(activity) {
    abstract fun bindView(holder: ClassroomBindingHolder)
}
