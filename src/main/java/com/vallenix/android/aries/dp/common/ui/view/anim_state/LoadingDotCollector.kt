/*
 * Writes each string the dot flow emits into the view model's page data as loadingDot.
 */
package com.vallenix.android.aries.dp.common.ui.view.anim_state

import kotlinx.coroutines.flow.FlowCollector

class LoadingDotCollector(
    private val model: AriesAnimStateViewModel
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        updateLoadingDot(value)
    }

    private fun updateLoadingDot(dot: String) {
        model.pageData2 = model.pageData2.copy(loadingDot = dot)
    }
}
