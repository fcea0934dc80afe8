/*
 * One-shot events the view model sends when the video finishes or is skipped.
 */
package com.vallenix.horizon.videoplayer

import com.vallenix.android.aries.dp.common.service.data.BaseData

sealed class VideoPlayerEvent : BaseData() {
    data object VideoCompleted : VideoPlayerEvent()

    data object VideoSkipped : VideoPlayerEvent()
}
