/*
 * Narrows each UI state with asVisible and passes its phase downstream, or null when the state is
 * not visible.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

private class PhaseMapCollector(
    private val downstream: FlowCollector<CommonHandWritingVisiblePhase?>
) : FlowCollector<CommonHandWritingUIState> {
    override suspend fun emit(value: CommonHandWritingUIState) {
        val visible = value.asVisible()
        // Non-visible states still emit null, so downstream receives one value for every incoming
        // state.
        downstream.emit(visible?.phase)
    }
}
