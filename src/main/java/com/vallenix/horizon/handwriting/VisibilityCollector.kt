/*
 * Maps each boolean to VISIBLE or GONE on the view and, when hiding, also calls resetView.
 */
package com.vallenix.horizon.handwriting

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityCollector(
        private val view: CommonHandWritingView
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        view.visibility = if (value) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // The reset runs only on hide, after GONE is already set; showing never triggers a reset.
        if (!value) {
            view.resetView()
        }
    }
}
