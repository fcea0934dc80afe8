/*
 * Holds one episode's role-play entry URLs, star counts and open time. getStatus maps the raw
 * status string to a Status with only two known states.
 */
package com.bramenia.tutor.model.common.episode

import com.zensazo.android.common.data.BaseData

/**
 * 角色扮演
 */
class RolePlay(
    val episodeId: Int,
    val entryUrl: String?,
    val protoEntryUrl: String?,
    private val status: String?,
    val starCount: Double,
    val fullStarCount: Double,
    val openTimeMillis: Long
) : BaseData() {

    fun getStatus(): Status = Status.fromStatus(status)

    enum class Status(val status: String) {

        UNKNOWN(""),

        /**
         * 待完成
         */
        NOT_FINISHED("not_finished"),

        /**
         * 已完成
         */
        FINISHED("finished");

        companion object {
            /**
             * The match is exact and case-sensitive, so null or an unlisted value such as "graded"
             * returns UNKNOWN.
             */
            fun fromStatus(s: String?): Status {
                for (status in values()) {
                    if (status.status == s) {
                        return status
                    }
                }
                return UNKNOWN
            }
        }
    }
}
