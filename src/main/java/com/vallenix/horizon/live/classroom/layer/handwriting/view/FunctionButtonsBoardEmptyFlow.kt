/*
 * Cold Boolean flow of whether the board is empty. Each collect re-collects the upstream page
 * states through a new FunctionButtonsBoardEmptyCollector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether the board is empty.
 * */
class FunctionButtonsBoardEmptyFlow(
    private val upstream: Flow<PageData<HandWritingUIState>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Suspends until upstream completes or the caller is cancelled.
        upstream.collect(FunctionButtonsBoardEmptyCollector(collector))
    }
}
