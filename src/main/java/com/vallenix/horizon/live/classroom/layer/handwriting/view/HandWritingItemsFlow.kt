/*
 * Exposes the handwriting items, typed as CocosResourceManager, as a list flow derived from
 * page-state updates through HandWritingItemsFlowCollector.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import cocos.CocosResourceManager
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HandWritingItemsFlow(
    private val flow: Flow<PageData<HandWritingUIState>>
) : Flow<List<CocosResourceManager>> {
    public override suspend fun collect(collector: FlowCollector<List<CocosResourceManager>>) {
        // Collection ends only when the upstream flow completes or throws, or when the collecting
        // coroutine is cancelled.
        flow.collect(HandWritingItemsFlowCollector(collector))
    }
}
