/*
 * Extracts cornerRadiusPx from each page-state emission and passes it to the wrapped Float
 * collector, one value per item.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

class CornerRadiusFlowCollector(
    private val collector: FlowCollector<Float>
) : FlowCollector<PageData<HandWritingUIState>> {
    public override suspend fun emit(value: PageData<HandWritingUIState>) {
        val pageData = value.pageData
        // The radius is forwarded unchanged in pixels, and no conversion or range check happens
        // here.
        collector.emit(pageData.cornerRadiusPx)
    }
}
