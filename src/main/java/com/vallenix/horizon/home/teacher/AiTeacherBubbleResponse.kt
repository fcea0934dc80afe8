package com.vallenix.horizon.home.teacher

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * [text] 为空、为空串或超过 21 字时由仓库改用本地兜底。
 */
data class AiTeacherBubbleResponse(
    val text: String?,
) : BaseData()
