package com.vallenix.android.aries.dp.common.ui.view.anim_state

import app.state.UiState
import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 打开动画相关状态
 *
 * @param [openAnimData] 打开动画相关数据
 * @param [hasAudioFinished] 是否已经播放完音频
 * @param [hasAnimFinished] 是否已经播放完动画
 * @param [pendingState] 待处理的状态
 * @param [showLoadingText] 是否显示加载文字
 * @param [loadingDot] 处理中的状态动画
 */
data class AriesAnimState(
    val openAnimData: OpenAnimData? = null,
    val hasAudioFinished: Boolean = false,
    val hasAnimFinished: Boolean = false,
    val pendingState: UiState? = null,
    val showLoadingText: Boolean = false,
    val loadingDot: String = ""
) : BaseData()
