/*
 * Writes every nullable Boolean emitted into it straight to the ProduceStateScope's value, so the
 * composable sees the latest emission as state.
 */
package com.vallenix.horizon.live.classroom.layer.handwriting.view

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.FlowCollector

private class ActionButtonsConfirmSubmitCollector(
    private val scope: ProduceStateScope<Boolean?>,
) : FlowCollector<Boolean?> {
    override suspend fun emit(value: Boolean?) {
        // Assignment replaces the value, so only the latest emission is kept.
        scope.value = value
    }
}
