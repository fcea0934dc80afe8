/*
 * Holds one student's result for an episode's animation practice: star counts, open time and a raw
 * status string that getStatus converts to a Status value each time it is called.
 */
package com.bramenia.tutor.model.common.episode

import com.zensazo.android.common.data.BaseData

/**
 * 趣味动画
 */
class AnimationPractice(
    val episodeId: Int,
    val studentId: Int,
    private val status: String?,
    val starCount: Double,
    val fullStarCount: Double,
    val openTimeMillis: Long
) : BaseData() {

    fun getStatus(): Status = Status.fromStatus(status)

    enum class Status(val status: String, val desc: String) {

        UNKNOWN("", ""),

        /**
         * 待完成
         */
        NOT_FINISHED("not_finished", "待完成"),

        /**
         * 报告生成中
         */
        FINISHED("finished", "报告生成中"),

        /**
         * 已完成
         */
        GRADED("graded", "已完成");

        companion object {
            /**
             * The match is exact and case-sensitive, so null, an unlisted string or a different
             * casing such as "Graded" falls through to UNKNOWN.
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
