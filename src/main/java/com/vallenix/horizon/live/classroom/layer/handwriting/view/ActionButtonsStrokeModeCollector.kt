/*
 * Forwards each emitted nullable StrokeMode into a ProduceStateScope, so that a composable reading
 * the state sees the mode most recently collected.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.FlowCollector

private class ActionButtonsStrokeModeCollector(
    private val scope: ProduceStateScope<StrokeMode?>,
) : FlowCollector<StrokeMode?> {
    override suspend fun emit(value: StrokeMode?) {
        // Later emissions replace earlier ones.
        scope.value = value
    }
}
