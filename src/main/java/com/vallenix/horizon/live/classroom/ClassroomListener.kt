package com.vallenix.horizon.live.classroom

/**
 * Told when a classroom starts and ends (with the ended live's id, when known).
 */
interface ClassroomListener {
    fun onClassroomStart()

    fun onClassroomEnd(liveId: Long?)
}
