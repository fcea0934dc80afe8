/*
 * Immutable snapshot of the hand-writing page: where the writing area and question sit, the list
 * of stroke pads with the selected index, and the drawing mode and bubble flags.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.vm

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.layer.cocos_web.FullRect2
import handwriting.ConfirmSubmitBubbleInfo
import handwriting.HandWritingItem

/**
 * Every field has a default, so HandWritingUIState() is the empty state that resetState restores.
 */
data class HandWritingUIState(
    val handWritingArea: FullRect2? = null,
    val questionAreaHeightRatio: Float? = null,
    val pptPageIndex: Int? = null,
    val componentId: String? = null,

    val handWritingItems: List<HandWritingItem> = emptyList(),
    val currentStrokePadIndex: Int = 0,
    val currentMode: StrokeMode = StrokeMode.PEN,
    val isBoardEmpty: Boolean = true,
    val isEraserHintBubbleShow: Boolean = false,
    val hasNextQuestion: Boolean = false,
    val confirmSubmitBubbleInfo: ConfirmSubmitBubbleInfo? = null
) : BaseData()
