/*
 * Hands live modules views straight from the activity's binding. Every call returns the same bound
 * view, so all modules draw into views that the room owns.
 */
package com.vallenix.horizon.live.classroom.module

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.vallenix.horizon.live.databinding.HorizonLiveActivityDemoClassroomBinding

/**
 * The room's views a live module draws into: the room's container and its tips bubble.
 */
class ClassroomModuleUi(private val binding: HorizonLiveActivityDemoClassroomBinding) {

    fun containerView(): ViewGroup = binding.containerLayout

    fun contentView(): View = binding.tipsLayout

    fun textView(): TextView = binding.tipsText
}
