package com.vallenix.horizon.live.classroom.module

/**
 * A noise tip to show for [durationMs] milliseconds.
 */
data class NoiseTipEvent(val text: String, val durationMs: Long) : ClassroomEvent
