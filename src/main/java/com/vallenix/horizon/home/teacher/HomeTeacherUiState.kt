package com.vallenix.horizon.home.teacher

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 首页老师的 UI 状态：气泡状态与视频加载失败标记 [isVideoError]。
 */
data class HomeTeacherUiState(
    val bubbleState: BubbleState = BubbleState.Idle,
    val isVideoError: Boolean = false,
) : BaseData()
