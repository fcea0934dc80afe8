/*
 * Bridges an Int flow into a Compose produceState scope by storing every emitted value as the
 * current state.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateSetter3(
    private val scope: ProduceStateScope<Int>
) : FlowCollector<Int> {
    public override suspend fun emit(value: Int) {
        // Only the most recent value is kept for readers.
        scope.value = value
    }
}
