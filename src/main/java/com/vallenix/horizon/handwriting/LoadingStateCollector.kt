/*
 * Forwards each emitted boolean to the view's setHandWritingShow, one call per value, in emission
 * order.
 */
package com.vallenix.horizon.handwriting

import kotlinx.coroutines.flow.FlowCollector

internal class LoadingStateCollector(
        private val view: CommonHandWritingView
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        view.setHandWritingShow(value)
    }
}
