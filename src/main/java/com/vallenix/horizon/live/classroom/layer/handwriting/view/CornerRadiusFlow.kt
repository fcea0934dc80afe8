/*
 * Derives a Float flow of the corner radius in pixels from page-state updates by handing each
 * value to CornerRadiusFlowCollector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CornerRadiusFlow(
    private val flow: Flow<PageData<HandWritingUIState>>
) : Flow<Float> {
    public override suspend fun collect(collector: FlowCollector<Float>) {
        // Each collect call starts its own upstream collection, and no buffering or conflation is
        // added here.
        flow.collect(CornerRadiusFlowCollector(collector))
    }
}
