package com.vallenix.horizon.live.classroom.module.three_panel

import area.HandwritingArea
import com.vallenix.horizon.live.classroom.module.ClassroomEvent

/**
 * Where the teacher's and the student's panels stand, and their corner radius as a fraction of
 * the screen width.
 */
data class ThreePanelLayoutEvent(
    val teacherRect: HandwritingArea?,
    val studentRect: HandwritingArea?,
    val panelCornerRadius: Float?,
) : ClassroomEvent
