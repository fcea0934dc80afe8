package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders each phase on the held view, including null.
 */
private class PhaseCollector(
        private val view: CommonHandWritingView
) : FlowCollector<CommonHandWritingVisiblePhase?> {
    override suspend fun emit(value: CommonHandWritingVisiblePhase?) {
        view.renderPhase(value)
    }
}
