/*
 * Rewrites a stream of video actions so that each toggle becomes Play, Pause or Replay, chosen
 * from the player state read when it arrives; other actions pass through unchanged.
 */
package com.vallenix.horizon.live.classroom.layer.video.view

import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState
import com.vallenix.horizon.live.classroom.layer.video.viewmodel.SLVideoAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

fun Flow<SLVideoAction>.mapToggleAction(videoState: () -> AriesVideoState): Flow<SLVideoAction?> {
    return map { slVideoAction ->
        if (slVideoAction !is SLVideoAction.ToggleAction) {
            return@map slVideoAction
        }

        // Any state not listed below yields null, which is why the result flow's type is nullable.
        when (videoState()) {
            AriesVideoState.PAUSED, AriesVideoState.PREPARED -> SLVideoAction.Play
            AriesVideoState.STARTED -> SLVideoAction.Pause
            AriesVideoState.ERROR, AriesVideoState.COMPLETED, AriesVideoState.DESTROY, AriesVideoState.INIT -> SLVideoAction.Replay
            else -> null
        }
    }
}
