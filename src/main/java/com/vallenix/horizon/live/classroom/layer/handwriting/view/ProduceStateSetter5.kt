/*
 * Stores each Boolean emitted by a flow into a Compose produceState scope as its current value.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

class ProduceStateSetter5(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<Boolean> {
    public override suspend fun emit(value: Boolean) {
        // A repeated value is assigned again, and the scope keeps only the latest.
        scope.value = value
    }
}
