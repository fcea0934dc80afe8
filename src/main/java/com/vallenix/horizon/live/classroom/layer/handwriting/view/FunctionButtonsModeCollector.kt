/*
 * Maps each handwriting page state to its current StrokeMode and passes that mode to a downstream
 * collector, for use by FunctionButtonsModeFlow.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map UIState to FunctionButtons's current mode.
 * */
class FunctionButtonsModeCollector(
    private val downstream: FlowCollector<StrokeMode>,
) : FlowCollector<PageData<HandWritingUIState>> {
    override suspend fun emit(value: PageData<HandWritingUIState>) {
        // Each upstream state produces one emit, even when the mode has not changed, because no
        // deduplication is done here.
        downstream.emit(value.pageData.currentMode)
    }
}
