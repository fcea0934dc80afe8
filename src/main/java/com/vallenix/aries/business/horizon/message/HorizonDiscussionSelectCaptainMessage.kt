package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 选择队长阶段
 */
@Keep
data class HorizonDiscussionSelectCaptainMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.SELECT_CAPTAIN,

    // 组件ID
    val id: Int,
) {
}
