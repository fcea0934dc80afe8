/*
 * Writes each StrokeMode into a Compose produceState scope, so the produced State always shows the
 * latest mode.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import com.vallenix.horizon.live.classroom.layer.handwriting.vm.StrokeMode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds FunctionButtons's current mode in the produced state.
 * */
class FunctionButtonsModeStateSetter(
    private val scope: ProduceStateScope<StrokeMode>,
) : FlowCollector<StrokeMode> {

    override suspend fun emit(value: StrokeMode) {
        // The last emitted mode wins, and it is read on the next recomposition.
        scope.value = value
    }
}
