/*
 * Sets the preview web view to VISIBLE when the collected flag is true and GONE when it is false,
 * so a hidden view takes no layout space; the page feeds this collector the view model's _isReady
 * flow.
 */
package com.vallenix.horizon.live.classroom.debug

import android.view.View
import com.vallenix.horizon.live.databinding.HorizonLiveActivityTestCocosCreatorBinding
import kotlinx.coroutines.flow.FlowCollector

class WebVisibilityCollector(
    private val binding: HorizonLiveActivityTestCocosCreatorBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateWebVisibility(value)
    }

    private suspend fun updateWebVisibility(isLoading: Boolean) {
        binding.web.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
