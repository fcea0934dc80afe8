/*
 * Projects page-state updates onto the current stroke pad index, producing an Int flow that
 * CurrentStrokePadIndexFlowCollector fills.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentStrokePadIndexFlow(
    private val flow: Flow<PageData<HandWritingUIState>>
) : Flow<Int> {
    public override suspend fun collect(collector: FlowCollector<Int>) {
        // The index is not validated here, so whatever value the state holds reaches the consumer.
        flow.collect(CurrentStrokePadIndexFlowCollector(collector))
    }
}
