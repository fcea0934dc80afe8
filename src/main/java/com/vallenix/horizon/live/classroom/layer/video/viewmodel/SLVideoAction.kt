/*
 * Defines the closed set of video actions, each both a BaseData and an IAction, so a when
 * expression over SLVideoAction can be exhaustive. Parameterless actions are data object
 * singletons, but OnVideoPrepared and OnVideoCompleted are plain classes, so each instance is
 * distinct.
 */
package com.vallenix.horizon.live.classroom.layer.video.viewmodel

import android.graphics.Bitmap

import app.layer.IAction
import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.layer.video.player.state.AriesVideoState

sealed class SLVideoAction : BaseData(), IAction {
    data object Play : SLVideoAction()

    data object Pause : SLVideoAction()

    data object Replay : SLVideoAction()

    data object OnVideoPlayerError : SLVideoAction()

    class OnVideoPrepared : SLVideoAction()

    class OnVideoCompleted : SLVideoAction()

    class ToggleAction(val videoState: AriesVideoState) : SLVideoAction()

    class SeekToByPercent(val percent: Float) : SLVideoAction()

    /**
     * isAutoPlay is true unless the caller passes false, so SeekTo(time) alone carries true.
     */
    class SeekTo(val time: Long,val isAutoPlay : Boolean = true) : SLVideoAction()

    class PauseAndRecordState(val pause: Boolean, val key: String) : SLVideoAction()

    data object OnFirstVideoFrameRendered : SLVideoAction()

    data object ShowLoading : SLVideoAction()

    data object HideLoading : SLVideoAction()

    class SetPlayingSpeed(val speed: Float) : SLVideoAction()

    // 获取播放器截图
    class GetVideoPlayerScreenShot(val callback: (Bitmap?) -> Unit) : SLVideoAction()
}
