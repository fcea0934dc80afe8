/*
 * Pulls handWritingItems out of each page-state emission and passes that list on to the wrapped
 * collector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import cocos.CocosResourceManager
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.FlowCollector

class HandWritingItemsFlowCollector(
    private val collector: FlowCollector<List<CocosResourceManager>>
) : FlowCollector<PageData<HandWritingUIState>> {
    public override suspend fun emit(value: PageData<HandWritingUIState>) {
        val pageData = value.pageData
        // The list is neither filtered nor copied here, and an empty list is forwarded like any
        // other.
        collector.emit(pageData.handWritingItems)
    }
}
