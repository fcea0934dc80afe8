package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 每一轮给出的结果
 *
 * @param id 轮次
 * @param name 名称
 * @param option 选项
 * @param correct 正确/不正确
 */
data class NpcOption(
    val id: Int = 0,
    val correct: Boolean = false,
    val name: String = "",
    val option: String = ""
): BaseData()
