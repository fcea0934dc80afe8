/*
 * Reads hasNextQuestion from each upstream element and passes it on unchanged. The upstream is
 * collected only when this flow is collected, in the collector's coroutine.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether a next question exists for each page data update.
private class ActionButtonsHasNextFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream element must be a PageData holding a HandWritingUIState, or the casts
        // throw and end collection.
        upstream.collect { value ->
            val state = (value as PageData<*>).pageData as HandWritingUIState
            // Emit suspends the upstream until the downstream collector returns. Repeated values
            // are not filtered.
            collector.emit(state.hasNextQuestion)
        }
    }
}
