package com.vallenix.horizon.handwriting

import androidx.compose.ui.graphics.Color
import handwriting.HandWritingItem
import writingarea.HandwritingArea

/**
 * How [CommonHandWritingView.open] shows the board: one answer pad per item of [containerAreas] (its
 * name is the question tag), the writing area's place on the view in fractions of its size, the UI
 * style and background colour, whether the buttons work ([isAreaEnabled]) and fade in when shown
 * ([containerEnabled]), and the empty board's hint and the submit button's text (null: the default
 * texts). The last three default to square corners, no divider and a submit that an empty board may use.
 */
data class AnswerAreaConfig(
    val containerAreas: List<HandWritingItem>,
    val initialWritingArea: HandwritingArea,
    val style: HandWritingUiStyle,
    val selectedColor: Color,
    val brushStrokeWidth: Float,
    val isAreaEnabled: Boolean,
    val containerEnabled: Boolean,
    val undoContentDescription: String?,
    val doneContentDescription: String?,
    val cornerRadius: Float = 0f,
    val progress: Float = 1f,
    val submitRequiresContent: Boolean = false,
)
