/*
 * Reduces the UI state flow to whether the state is Visible and applies each change to the view
 * through VisibilityCollector.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class VisibilityObserver(
    private val uiStateFlow: Flow<CommonHandWritingUIState>,
    private val view: CommonHandWritingView
) {
    suspend fun observe() {
        // Because of distinctUntilChanged, consecutive Visible states with different phases cause
        // no extra visibility calls.
        uiStateFlow.map {
            it is CommonHandWritingUIState.Visible
        }.distinctUntilChanged()
            .collect(VisibilityCollector(view))
    }
}
