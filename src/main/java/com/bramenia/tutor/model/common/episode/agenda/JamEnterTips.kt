/*
 * Supplies the exam-entry button texts, enter and waiting, for each JamType. fromType maps
 * GIFTPACK to GIFTJAM and NORMAL to NORMALJAM.
 */
package com.bramenia.tutor.model.common.episode.agenda

/**
 * 考场按钮上的文案内容
 */
enum class JamEnterTips(
        val enter: String,
        val waiting: String) {
    NORMALJAM("进入考场", "考试前10分钟才可进入考场"),
    GIFTJAM("进入测评", "提前10分钟才可进入测评");

    companion object {

        @JvmStatic
        fun fromType(jamType: JamType): JamEnterTips {
            return when (jamType) {
                JamType.GIFTPACK -> GIFTJAM
                JamType.NORMAL -> NORMALJAM
            }
        }
    }
}
