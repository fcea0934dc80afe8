package com.vallenix.horizon.voice_record.repository

import com.vallenix.android.aries.dp.common.service.data.BaseData

/**
 * 成人提交时的提示信息
 */
data class AdultVoiceWarningData(
    val failReasons: List<String>,
    val tipText: String
): BaseData()
