/*
 * Screen state; defaults mean playing but still loading, with the skip button hidden.
 */
package com.vallenix.horizon.videoplayer

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class VideoPlayerUiState(
    val playerState: PlayerState = PlayerState.PLAYING,
    val isLoading: Boolean = true,
    val isSkipButtonVisible: Boolean = false,
) : BaseData()
