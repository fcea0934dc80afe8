package com.vallenix.aries.business.horizon.message

import androidx.annotation.Keep

/**
 * 媒体渲染完成消息
 */
@Keep
data class HorizonPresetMediaMessage(
    val type: HorizonDownwardMessageType = HorizonDownwardMessageType.PRESET_MEDIA,
    val id: Int,
    val url: String?,
    val mediaType: HorizonPresetMediaType
)
