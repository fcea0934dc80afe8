/*
 * Cold Boolean flow of the eraser-hint bubble flag: each collect re-collects the upstream
 * page-state flow through a new EraserHintCollector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 橡皮擦tips的展示控制
 */
class EraserHintFlow(
    private val upstream: Flow<PageData<HandWritingUIState>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends for as long as the upstream flow runs, and ends when it completes or the caller
        // is cancelled.
        upstream.collect(EraserHintCollector(collector))
    }
}
