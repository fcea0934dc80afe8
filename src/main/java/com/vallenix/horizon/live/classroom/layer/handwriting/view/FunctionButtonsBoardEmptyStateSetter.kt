/*
 * Writes each board-empty Boolean into a Compose produceState scope, so the produced State holds
 * the latest value.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Whether the board is empty.
 * */
class FunctionButtonsBoardEmptyStateSetter(
    private val scope: ProduceStateScope<Boolean>,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        // The last write wins, and it is read on the next recomposition.
        scope.value = value
    }
}
