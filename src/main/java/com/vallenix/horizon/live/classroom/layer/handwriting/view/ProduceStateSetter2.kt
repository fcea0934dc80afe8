/*
 * Writes each Float received from a flow into a Compose produceState scope, so the state holds the
 * latest value.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateSetter2(
    private val scope: ProduceStateScope<Float>
) : FlowCollector<Float> {
    public override suspend fun emit(value: Float) {
        // Each emission overwrites the previous value.
        scope.value = value
    }
}
