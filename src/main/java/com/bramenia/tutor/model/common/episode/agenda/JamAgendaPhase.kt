/*
 * Five phases; ordinals follow declaration order, NEW first, UNKNOWN last.
 */
package com.bramenia.tutor.model.common.episode.agenda

/**
 * 考试所处阶段
 */
enum class JamAgendaPhase {
    NEW,
    OPENED,
    ONGOING,
    COMPLETED,
    UNKNOWN
}
