/*
 * Supplies the status text for each exam phase. The constant is chosen first by JamType through
 * fromType, then getTip picks the text for a JamAgendaPhase.
 */
package com.bramenia.tutor.model.common.episode.agenda

/**
 * 考试各阶段对应的文案内容
 */
enum class JamPhaseTips(
        private val newTip: String,
        val opend: String,
        val ongoing: String,
        val completed: String,
        val unknown: String = "") {
    /**
     * Both constants leave completed empty and rely on the empty default for unknown, so those two
     * phases yield no text.
     */
    NORMALJAM("考试", "可进入考场", "正在考试", ""),
    GIFTJAM("测评", "可进入测评", "正在测评", "");

    val new: String
        get() = newTip

    fun getTip(jamAgendaPhase: JamAgendaPhase): String {
        return when (jamAgendaPhase) {
            JamAgendaPhase.NEW -> newTip
            JamAgendaPhase.OPENED -> opend
            JamAgendaPhase.ONGOING -> ongoing
            JamAgendaPhase.COMPLETED -> completed
            JamAgendaPhase.UNKNOWN -> unknown
        }
    }

    companion object {

        @JvmStatic
        fun fromType(jamType: JamType): JamPhaseTips {
            return when (jamType) {
                JamType.GIFTPACK -> GIFTJAM
                JamType.NORMAL -> NORMALJAM
            }
        }
    }
}
