/*
 * Writes each Boolean it receives into a Compose produceState scope, so collecting the bubble flow
 * into it keeps that state current.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

internal class HandWritingConfirmBubbleStateEmitter(
    private val scope: ProduceStateScope<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        scope.value = value
    }
}
