/*
 * Maps an untyped upstream flow to Booleans by casting each element and testing
 * confirmSubmitBubbleInfo for null. Because Flow is covariant, a collector of Boolean? can collect
 * this flow.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits whether the confirm-submit bubble is shown for each page data update.
private class ActionButtonsConfirmSubmitFlow(
    private val upstream: Flow<*>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each upstream element must be a PageData whose pageData is a HandWritingUIState;
        // otherwise the casts throw ClassCastException and collection ends.
        upstream.collect { value ->
            val state = (value as PageData<*>).pageData as HandWritingUIState
            // Identical consecutive states still emit.
            collector.emit(state.confirmSubmitBubbleInfo != null)
        }
    }
}
