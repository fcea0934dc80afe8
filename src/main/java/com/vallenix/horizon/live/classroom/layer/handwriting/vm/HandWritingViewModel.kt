/*
 * Holds the hand-writing page state and changes it only by copying pageData with new fields, so
 * each call publishes a whole new HandWritingUIState. selectStrokePad and setStrokeMode work
 * together: selecting a pad forces PEN unless drawing is DISABLE, and switching to PEN closes any
 * open eraser hint. A separate flow tracks the layer lifecycle starting at HIDDEN, and a Compose
 * long state keeps the time of the last user action.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.vm

import androidx.compose.runtime.mutableLongStateOf
import app.ralmerio.RalmeRio
import app.state.UiState
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.android.aries.dp.base.lib.arch.PageViewModel
import handwriting.ConfirmSubmitBubbleInfo
import kotlinx.coroutines.flow.MutableStateFlow

class HandWritingViewModel : PageViewModel<HandWritingUIState, HandWritingAction>() {

    /**
     * The getter returns this flow as mutable, so callers set the lifecycle state directly.
     */
    private val handWritingStateFlow = MutableStateFlow(HandWritingState.HIDDEN)

    private val lastActionTime = mutableLongStateOf(0L)

    fun getLastActionTime(): Long {
        return lastActionTime.longValue
    }

    fun setLastActionTime(time: Long) {
        lastActionTime.longValue = time
    }


    val currentMode: StrokeMode get() = pageData.currentMode
    val currentStrokePadIndex: Int get() = pageData.currentStrokePadIndex
    val hasNextQuestion: Boolean get() = pageData.hasNextQuestion
    fun getHandWritingStateFlow() = handWritingStateFlow

    /**
     * 初始化UI状态
     */
    override fun createInitialPageData(): PageData<HandWritingUIState> =
        PageData(UiState.Success, HandWritingUIState())


    /**
     * With three pads, index 1 sets hasNextQuestion to true and index 2, the last one, sets it to
     * false.
     */
    fun selectStrokePad(strokePadIndex: Int) {
        val handWritingItems = pageData.handWritingItems

        // Out-of-range indices leave state unchanged; when the list is empty, every index is
        // ignored.
        if (strokePadIndex < 0 || strokePadIndex >= handWritingItems.size) return

        // Switching pads puts an eraser back to PEN, but a DISABLE mode stays as it is.
        if (currentMode != StrokeMode.DISABLE) {
            setStrokeMode(StrokeMode.PEN)
        }

        // 更新当前页码和是否有下一题
        pageData = pageData.copy(
            currentStrokePadIndex = strokePadIndex,
            hasNextQuestion = strokePadIndex < handWritingItems.lastIndex
        )
    }

    fun updateBoardEmpty(
        isBoardEmpty: Boolean
    ) {
        pageData = pageData.copy(isBoardEmpty = isBoardEmpty)
    }

    fun resetState() {
        pageData = HandWritingUIState()
    }

    fun setStrokeMode(mode: StrokeMode) {
        pageData = pageData.copy(currentMode = mode)

        when (mode) {
            StrokeMode.ERASER -> {
                // The hint shows only while the RalmeRio flag is unset; setting the flag right
                // after stops it from repeating.
                if (!RalmeRio.isEraserTipsEnabled) {
                    showEraserHint()

                    RalmeRio.isEraserTipsEnabled = true
                }
            }

            StrokeMode.PEN -> {
                if (pageData.isEraserHintBubbleShow) {
                    hideEraserHint()
                }
            }

            else -> {}
        }
    }


    fun showEraserHint() {
        pageData = pageData.copy(isEraserHintBubbleShow = true)
    }

    fun hideEraserHint() {
        pageData = pageData.copy(isEraserHintBubbleShow = false)
    }

    fun showConfirmSubmitBubble(firstNoAnswerStrokePadIndex: Int) {
        pageData =
            pageData.copy(confirmSubmitBubbleInfo = ConfirmSubmitBubbleInfo(firstNoAnswerStrokePadIndex))
    }

    /**
     * Clears only the confirm-submit bubble; the pads and the selected index are untouched.
     */
    fun resetStrokePad() {
        pageData = pageData.copy(confirmSubmitBubbleInfo = null)
    }


    /**
     * Stores the current wall-clock time in milliseconds.
     */
    fun recordActionTime() {
        setLastActionTime(System.currentTimeMillis())
    }
}
