/*
 * Forwards currentStrokePadIndex from each page-state emission to the wrapped Int collector, one
 * value per upstream item.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

class CurrentStrokePadIndexFlowCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<PageData<HandWritingUIState>> {
    public override suspend fun emit(value: PageData<HandWritingUIState>) {
        val pageData = value.pageData
        // Upstream collection waits here until the downstream collector returns, so a slow
        // consumer also slows the state stream.
        collector.emit(pageData.currentStrokePadIndex)
    }
}
