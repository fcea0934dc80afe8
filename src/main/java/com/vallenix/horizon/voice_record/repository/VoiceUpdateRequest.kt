package com.vallenix.horizon.voice_record.repository

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 更新音色请求
 */
data class VoiceUpdateRequest(
    val uploadId: String
) : BaseData()
