package com.vallenix.horizon.live.classroom.module

/**
 * flag defaults to false when callers pass only the first three fields.
 */
class PayloadFlagEvent(
    val id: Int,
    val type: Int,
    val payload: String,
    val flag: Boolean = false
) : ClassroomEvent
