/*
 * In the receiver scope, launches one parent coroutine with three child collectors on the
 * visible-state flow: visibility, selection, and a collector that passes the stroke pad index to
 * PenSizeCollector only when it changes. Cancelling the returned Job stops all three.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CommonHandWritingViewObserver(
    private val visibleStateFlow: Flow<CommonHandWritingUIState.Visible>,
    private val view: CommonHandWritingView,
) {
    fun CoroutineScope.observeVisibleState() = launch {
        launch { this@observeVisibleState.observeHandWritingVisibility(visibleStateFlow, view) }
        launch { this@observeVisibleState.observeHandWritingSelection(visibleStateFlow, view) }
        launch {
            visibleStateFlow
                .map { it.currentStrokePadIndex }
                .distinctUntilChanged()
                .collect(PenSizeCollector(view))
        }
    }
}
