/*
 * Exposes whether the handwriting board is empty as a Boolean flow derived from page-state
 * updates.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BoardEmptyFlow(
    private val flow: Flow<PageData<HandWritingUIState>>
) : Flow<Boolean> {
    public override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call starts its own collection of the upstream flow and maps every item to
        // exactly one Boolean.
        flow.collect(BoardEmptyFlowCollector(collector))
    }
}
