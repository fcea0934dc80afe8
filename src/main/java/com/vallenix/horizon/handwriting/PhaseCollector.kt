package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders each phase on the held view; null (hidden) has no phase to render.
 */
private class PhaseCollector(
        private val view: CommonHandWritingView
) : FlowCollector<CommonHandWritingVisiblePhase?> {
    override suspend fun emit(value: CommonHandWritingVisiblePhase?) {
        value?.let { view.renderPhaseOf(it) }
    }
}
