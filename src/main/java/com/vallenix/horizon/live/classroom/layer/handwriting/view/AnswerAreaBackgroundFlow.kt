/*
 * Reads answerAreaBackgroundColor from each upstream element and emits it. The flow is cold: each
 * collect call starts a fresh collection of the upstream.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.ui.graphics.Color
import com.vallenix.android.aries.dp.base.lib.arch.PageData
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.HandWritingUIState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the answer area background color for each page data update.
private class AnswerAreaBackgroundFlow(
    private val upstream: Flow<*>,
) : Flow<Color> {
    override suspend fun collect(collector: FlowCollector<Color>) {
        // Every upstream element must be a PageData whose pageData is a HandWritingUIState;
        // anything else throws during the casts and stops the flow.
        upstream.collect { value ->
            val state = (value as PageData<*>).pageData as HandWritingUIState
            // Emits even if the color equals the previous one, and suspends upstream until the
            // collector finishes.
            collector.emit(state.answerAreaBackgroundColor)
        }
    }
}
