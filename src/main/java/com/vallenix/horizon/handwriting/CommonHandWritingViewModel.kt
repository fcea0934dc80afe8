/*
 * Holds the handwriting board's UI state as a StateFlow that is either Hidden or Visible with a
 * phase: submit moves Active to Submitted, reactivate moves it back, and close moves to
 * CloseAnimating or straight to Hidden. Every mutator reads the current value, returns early
 * unless it is Visible, and writes a modified copy, so calls made while Hidden are ignored.
 * Initial content is stored by show and handed out once through takePendingContent. Loading is a
 * separate flow, independent of visibility.
 */
package com.vallenix.horizon.handwriting

import handwriting.ConfirmSubmitBubbleInfo

import androidx.lifecycle.ViewModel
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class CommonHandWritingViewModel : ViewModel() {

    private val uiState = MutableStateFlow<CommonHandWritingUIState>(CommonHandWritingUIState.Hidden)
    val uiStateFlow: StateFlow<CommonHandWritingUIState> = uiState.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Set by show and cleared by close or takePendingContent, so content from an earlier show is
     * not handed out after a close.
     */
    private var pendingContent: HandWritingContent? = null

    fun show(openConfig: AnswerAreaConfig, initialContent: HandWritingContent?) {
        pendingContent = initialContent
        // Uses the same rule as selectStrokePad applied to index 0: size 2 gives 0 < 1, so true,
        // and size 1 gives false.
        uiState.value = CommonHandWritingUIState.Visible(
            phase = CommonHandWritingVisiblePhase.Active,
            openConfig = openConfig,
            hasNextQuestion = openConfig.containerAreas.size >= 2,
        )
    }

    fun close(withAnimation: Boolean) {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        // A repeated animated close while already animating does nothing, but a non-animated close
        // still goes through and hides at once.
        if (state.phase == CommonHandWritingVisiblePhase.CloseAnimating && withAnimation) return
        pendingContent = null

        // An animated close stays Visible so the view can play its animation;
        // onCloseAnimationFinished then switches to Hidden.
        uiState.value = if (withAnimation) {
            state.copy(phase = CommonHandWritingVisiblePhase.CloseAnimating)
        } else {
            CommonHandWritingUIState.Hidden
        }
    }

    fun onCloseAnimationFinished() {
        // Acts only in CloseAnimating, so a late callback after a non-animated close or a new show
        // does not hide the board.
        if ((uiState.value as? CommonHandWritingUIState.Visible)?.phase != CommonHandWritingVisiblePhase.CloseAnimating) return
        uiState.value = CommonHandWritingUIState.Hidden
    }

    fun submit(): Boolean {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return false
        // Only Active can submit; false tells the caller the transition was refused, for example
        // while CloseAnimating.
        if (state.phase != CommonHandWritingVisiblePhase.Active) return false
        uiState.value = state.copy(phase = CommonHandWritingVisiblePhase.Submitted)
        return true
    }

    fun reactivate(): Boolean {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return false
        if (state.phase != CommonHandWritingVisiblePhase.Submitted) return false
        uiState.value = state.copy(phase = CommonHandWritingVisiblePhase.Active)
        return true
    }

    fun recordActivity() {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        // A fresh timestamp makes the copy unequal to the current value, so the StateFlow emits
        // even when nothing else changed and observers can restart the hint typewriter.
        uiState.value = state.copy(answerAreaHintTypewriterRestartKey = System.currentTimeMillis())
    }

    fun setEmpty(isEmpty: Boolean) {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        // Skipping equal values avoids a redundant emission.
        if (state.isBoardEmpty == isEmpty) return
        uiState.value = state.copy(isBoardEmpty = isEmpty)
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    fun selectStrokePad(targetIndex: Int) {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        // Out-of-range indices are ignored. Selecting a pad resets the mode to PEN; with 3 areas,
        // index 1 gives hasNextQuestion true and index 2 gives false.
        if (targetIndex !in state.openConfig.containerAreas.indices) return
        uiState.value = state.copy(
            currentStrokePadIndex = targetIndex,
            currentMode = StrokeMode.PEN,
            hasNextQuestion = targetIndex < state.openConfig.containerAreas.lastIndex,
        )
    }

    fun setStrokeMode(mode: StrokeMode) {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        if (state.currentMode == mode) return
        uiState.value = state.copy(currentMode = mode)
    }

    // Returns the pending content once and clears it.
    fun takePendingContent(): HandWritingContent? = pendingContent.also { pendingContent = null }

    fun clearCurrentSelection() {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        if (state.confirmSubmitBubbleInfo == null) {
            return
        }
        uiState.value = state.copy(confirmSubmitBubbleInfo = null)
    }

    fun setFirstNoAnswerStrokePad(firstNoAnswerStrokePadIndex: Int) {
        val state = uiState.value as? CommonHandWritingUIState.Visible ?: return
        // Always replaces the bubble info, even with the same index; clearCurrentSelection removes
        // it.
        uiState.value = state.copy(confirmSubmitBubbleInfo = ConfirmSubmitBubbleInfo(firstNoAnswerStrokePadIndex))
    }
}
