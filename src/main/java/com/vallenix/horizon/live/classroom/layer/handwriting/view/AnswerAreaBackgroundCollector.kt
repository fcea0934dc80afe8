/*
 * Stores every emitted nullable Color as the ProduceStateScope's current value, turning the
 * collected colors into Compose state.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.flow.FlowCollector

private class AnswerAreaBackgroundCollector(
    private val scope: ProduceStateScope<Color?>,
) : FlowCollector<Color?> {
    override suspend fun emit(value: Color?) {
        // Keeps only the latest color.
        scope.value = value
    }
}
