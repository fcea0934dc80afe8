package com.vallenix.horizon.live.classroom.layer.cocos_2dx.data

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 记录本场测试中提交的答案
 */
data class CocosOptionResultData(
    val answerResult: Int = 0,
    /**
     * 选择答案
     */
    val myOption: String = "",
    /**
     * 每轮的结果
     */
    val npcOptions: List<NpcOption> = emptyList()
): BaseData()
