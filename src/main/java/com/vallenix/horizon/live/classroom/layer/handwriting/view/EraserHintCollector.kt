/*
 * Forwards only the eraser-hint bubble flag from each handwriting page state to a Boolean
 * collector, for use by EraserHintFlow.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 橡皮擦tips的展示控制
 */
class EraserHintCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<PageData<HandWritingUIState>> {
    override suspend fun emit(value: PageData<HandWritingUIState>) {
        // Nothing is filtered here: each upstream state produces one emit, even when the flag has
        // not changed.
        downstream.emit(value.pageData.isEraserHintBubbleShow)
    }
}
