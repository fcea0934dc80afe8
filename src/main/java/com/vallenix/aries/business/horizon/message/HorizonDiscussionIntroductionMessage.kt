package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 讨论组件提示阶段
 */
@Keep
data class HorizonDiscussionIntroductionMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.DISCUSS_INTRODUCTION,

    // 组件ID
    val id: Int,
) {
}
