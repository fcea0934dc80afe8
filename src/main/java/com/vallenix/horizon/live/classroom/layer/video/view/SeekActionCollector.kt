/*
 * Applies seek actions from the page event flow to the manager's player; SLVideoPlayerBizManager
 * collects its RESUMED-bound event flow into this collector.
 */
package com.vallenix.horizon.live.classroom.layer.video.view

import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import kotlinx.coroutines.flow.FlowCollector

internal class SeekActionCollector(
    private val manager: SLVideoPlayerBizManager
) : FlowCollector<Any?> {

    private suspend fun handleSeek(action: SLVideoAction) {
        when (action) {
            is SLVideoAction.SeekTo -> manager.player.seekTo(
                time = action.time,
                autoPlay = action.isAutoPlay
            )
            is SLVideoAction.SeekToByPercent ->
                manager.player.seekToByPercent(percent = action.percent)
            else -> {}
        }
    }

    /**
     * Each value is cast to SLVideoAction; anything other than SeekTo or SeekToByPercent passes
     * through handleSeek without effect.
     */
    override suspend fun emit(value: Any?) {
        handleSeek(value as SLVideoAction)
    }
}
