/*
 * Data-only settings for one video: source URL, whether to cache it, and the starting playback
 * speed.
 */
package com.vallenix.horizon.live.classroom.layer.video.player.model

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class AriesVideoPlayerConfig(
    val url: String = "",                // 视频播放地址
    val cache: Boolean = true,           // 是否缓存当前视频
    val speed: Float = 1.0F,             // 初始视频倍速
): BaseData()
