/*
 * Sets the ProduceStateScope's value to each nullable Boolean it receives, turning a collected
 * flow into Compose state.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

private class ActionButtonsHasNextCollector(
    private val scope: ProduceStateScope<Boolean?>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Each call overwrites the previous value.
        scope.value = value
    }
}
