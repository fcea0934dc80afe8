package com.vallenix.android.aries.dp.common.ui.view.anim_state

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 打开动画相关数据
 *
 * @param [titleRes] 打开动画标题资源
 * @param [contentImgRes] 打开动画内容图片资源
 * @param [animRes] 打开动画动画资源
 * @param [audioRes] 打开动画音频
 */
data class OpenAnimData(
    val titleRes: Int?, // 标题资源
    val contentImgRes: Int?, // 内容图片资源
    val animRes: Int?, // 动画资源
    val audioRes: String? // 音频
) : BaseData()
