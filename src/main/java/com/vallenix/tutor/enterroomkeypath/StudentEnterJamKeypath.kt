/*
 * Describes a jam session to enter; validate checks the fields in a fixed order and returns the
 * name of the first one that fails, or an empty string when all pass.
 */
package com.vallenix.tutor.enterroomkeypath

import java.io.Serializable

data class StudentEnterJamKeypath(
        val jamId: Int,
        val status: Int,
        val startTime: Long,
        val endTime: Long,
        val openMsBeforeStart: Long,
        val jamDetailProtoEntry: String,
        val title: String
) : Serializable {
    fun validate(): String {
        if (jamId <= 0) {
            return "jamId"
        }
        if (startTime <= 0) {
            return "startTime"
        }
        if (endTime <= 0) {
            return "endTime"
        }
        // Zero is accepted here, unlike the two time fields; status is never checked.
        if (openMsBeforeStart < 0) {
            return "openMsBeforeStart"
        }
        if (jamDetailProtoEntry.isNullOrEmpty()) {
            return "jamDetailProtoEntry"
        }
        if (title.isNullOrEmpty()) {
            return "title"
        }
        return ""
    }
}
