/*
 * Describes an episode room to enter; validate returns the name of the first field that fails its
 * check, in declaration order, or an empty string when all pass.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterRoomCommonKeypath(
        val episodeId: Int,
        val status: Int,
        val startTime: Long,
        val endTime: Long,
        val openMsBeforeStart: Long,
        val liveCategory: Int,
        val title: String,
        val teamId: Int,
        val teacherId: Int
) : Serializable {
    fun validate(): String {
        if (episodeId <= 0) {
            return "episodeId"
        }
        if (startTime <= 0) {
            return "startTime"
        }
        if (endTime <= 0) {
            return "endTime"
        }
        if (openMsBeforeStart < 0) {
            return "openMsBeforeStart"
        }
        if (title.isNullOrEmpty()) {
            return "title"
        }
        // teamId accepts zero while teacherId must be positive; status and liveCategory are not
        // checked.
        if (teamId < 0) {
            return "teamId"
        }
        if (teacherId <= 0) {
            return "teacherId"
        }
        return ""
    }
}
