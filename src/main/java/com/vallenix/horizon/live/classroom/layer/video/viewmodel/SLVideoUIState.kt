/*
 * Immutable page data for the video layer: the loaded message id and URL, title, nested layer
 * state, start position, playback times and speed.
 */
package com.vallenix.horizon.live.classroom.layer.video.viewmodel

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.horizon.live.classroom.layer.video.view.layer.SLVideoLayerState

data class SLVideoUIState(
    val videoMessageId: Int = -1,
    val videoUrl: String = "",
    val videoTitle: String = "离开教室",
    val videoLayerState: SLVideoLayerState = SLVideoLayerState(),
    val startPlayingPos: Long = 0L,
    val totalTime: Long = 0L,
    val playingTime: Long = 0L,
    val playingSpeed: Float = 1F
) : BaseData()
