/*
 * Defines the ordered collection steps; declaration order is the navigation order, and each step
 * carries a display string and a tracking label.
 */
package com.vallenix.horizon.pre_class

import androidx.annotation.StringRes
import com.vallenix.horizon.R.string as StringResources

enum class PreClassVoiceCollectStep(@StringRes val nameRes: Int, val frogStep: String) {
    Voice(nameRes = StringResources.pre_class_voice_collect_step_voice, frogStep = "record"),
    Camera(nameRes = StringResources.pre_class_voice_collect_step_camera, frogStep = "camera"),
    Paper(nameRes = StringResources.pre_class_voice_collect_step_paper, frogStep = "paper");

    /**
     * Equal to the ordinal, so reordering the entries changes both the index and the forward and
     * back order.
     */
    val index: Int = ordinal
}
