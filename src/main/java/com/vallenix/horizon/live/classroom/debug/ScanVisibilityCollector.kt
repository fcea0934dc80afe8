/*
 * Shows the scan button while the collected flag is true and hides it with GONE otherwise, so the
 * hidden button takes no layout space; each emission updates the visibility directly.
 */
package com.vallenix.horizon.live.classroom.debug

import android.view.View
import com.vallenix.horizon.live.databinding.HorizonLiveActivityTestCocosCreatorBinding
import kotlinx.coroutines.flow.FlowCollector

class ScanVisibilityCollector(
    private val binding: HorizonLiveActivityTestCocosCreatorBinding
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        updateScanVisibility(value)
    }

    private suspend fun updateScanVisibility(isReady: Boolean) {
        binding.scanButton.visibility = if (isReady) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
