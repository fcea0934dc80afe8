package com.vallenix.horizon.live.classroom.module

/**
 * sendNow defaults to false when callers pass only the first three fields.
 */
class PayloadFlagEvent(
    val id: Int,
    val type: Int,
    val payload: String,
    val sendNow: Boolean = false
) : ClassroomEvent
