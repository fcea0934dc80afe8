/*
 * Maps each page-state emission to its isBoardEmpty flag and forwards that flag to the wrapped
 * Boolean collector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

class BoardEmptyFlowCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<PageData<HandWritingUIState>> {
    public override suspend fun emit(value: PageData<HandWritingUIState>) {
        val pageData = value.pageData
        // Upstream waits here until the downstream collector returns, and equal consecutive values
        // are forwarded again rather than filtered.
        collector.emit(pageData.isBoardEmpty)
    }
}
