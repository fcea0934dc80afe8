/*
 * Writes each value a flow emits into a Compose produceState scope, so the state always holds the
 * latest emission.
 */
package com.vallenix.horizon.live.classroom.layer.video.extensions

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

internal class ProduceStateCollector(private val scope: ProduceStateScope<Any?>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        scope.value = value
    }
}
