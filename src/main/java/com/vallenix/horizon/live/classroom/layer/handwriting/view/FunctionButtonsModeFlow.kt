/*
 * Cold StrokeMode flow for the function buttons. Each collect re-collects the upstream page-state
 * flow through a new FunctionButtonsModeCollector, so separate collectors each subscribe upstream
 * on their own.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Map UIState to FunctionButtons's current mode.
 * */
class FunctionButtonsModeFlow(
    private val upstream: Flow<PageData<HandWritingUIState>>,
) : Flow<StrokeMode> {
    override suspend fun collect(collector: FlowCollector<StrokeMode>) {
        // Suspends while upstream runs, and ends when it completes or the caller is cancelled.
        upstream.collect(FunctionButtonsModeCollector(collector))
    }
}
