/*
 * Server-issued upload slot: an id to report later, plus where and how to send the file.
 */
package com.vallenix.horizon.voice_record.repository

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class UploadVoiceUrlResponse(
    val uploadId: String,
    val uploadUrl: String,
    val method: String,
    val contentType: String
) : BaseData()
