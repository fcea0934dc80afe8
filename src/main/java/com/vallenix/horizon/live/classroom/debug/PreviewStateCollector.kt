/*
 * Loads each URL emitted by the view model's URL flow into the page's web view, after passing it
 * through appendEnvParam; every emission starts a new load.
 */
package com.vallenix.horizon.live.classroom.debug

import com.vallenix.horizon.live.classroom.layer.cocos_web.appendEnvParam
import com.vallenix.horizon.live.databinding.HorizonLiveActivityTestCocosCreatorBinding
import kotlinx.coroutines.flow.FlowCollector

class PreviewStateCollector(
    private val binding: HorizonLiveActivityTestCocosCreatorBinding
) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        loadContent(value)
    }

    private suspend fun loadContent(url: String) {
        binding.web.loadUrlWithLog(url.appendEnvParam())
    }
}
