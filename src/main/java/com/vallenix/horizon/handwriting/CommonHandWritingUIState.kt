/*
 * Models the handwriting answer panel's UI as either hidden with no data, or visible with its
 * phase, answer area config, active stroke pad and mode, and submit-related flags.
 */
package com.vallenix.horizon.handwriting

import handwriting.ConfirmSubmitBubbleInfo

import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode

sealed interface CommonHandWritingUIState {
    data object Hidden : CommonHandWritingUIState

    /**
     * The defaults describe a fresh board: first stroke pad, pen mode, empty, no next question and
     * no confirm-submit bubble.
     */
    data class Visible(
        val phase: CommonHandWritingVisiblePhase,
        val openConfig: AnswerAreaConfig,
        val currentStrokePadIndex: Int = 0,
        val currentMode: StrokeMode = StrokeMode.PEN,
        val isBoardEmpty: Boolean = true,
        val hasNextQuestion: Boolean = false,
        val confirmSubmitBubbleInfo: ConfirmSubmitBubbleInfo? = null,
        val answerAreaHintTypewriterRestartKey: Long = 0L
    ) : CommonHandWritingUIState
}

/** The state as Visible, or null while hidden. */
fun CommonHandWritingUIState.asVisible(): CommonHandWritingUIState.Visible? = this as? CommonHandWritingUIState.Visible
