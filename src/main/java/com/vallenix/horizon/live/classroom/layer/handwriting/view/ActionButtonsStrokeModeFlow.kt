/*
 * Projects each upstream page-data element onto its currentMode. A FlowCollector of StrokeMode?
 * can consume it because Flow is covariant in its type.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the current stroke mode for each page data update.
private class ActionButtonsStrokeModeFlow(
    private val upstream: Flow<*>,
) : Flow<StrokeMode> {
    override suspend fun collect(collector: FlowCollector<StrokeMode>) {
        // The casts require PageData wrapping a HandWritingUIState; any other element makes
        // collection fail with ClassCastException.
        upstream.collect { value ->
            val state = (value as PageData<*>).pageData as HandWritingUIState
            // One emission for every upstream element, including when the mode is unchanged.
            collector.emit(state.currentMode)
        }
    }
}
