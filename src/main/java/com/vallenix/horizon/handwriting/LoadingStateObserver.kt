/*
 * Combines the UI state and loading flows into one flag and pushes each change of that flag to the
 * view. The flag is true only when not loading and the state is Visible.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LoadingStateObserver(
    private val uiStateFlow: Flow<CommonHandWritingUIState>,
    private val isLoadingFlow: Flow<Boolean>,
    private val view: CommonHandWritingView
) {
    suspend fun observe() {
        // combine emits only after both flows have emitted once, then again on every emission of
        // either. distinctUntilChanged drops repeats, so loading going from true to false while
        // hidden sends nothing.
        combine(uiStateFlow, isLoadingFlow) { uiState, isLoading ->
            !isLoading && uiState is CommonHandWritingUIState.Visible
        }.distinctUntilChanged()
            .collect(LoadingStateCollector(view))
    }
}
