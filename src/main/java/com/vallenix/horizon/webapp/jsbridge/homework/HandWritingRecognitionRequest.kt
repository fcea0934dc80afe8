/*
 * Request body for recognition: a business id and type, plus an image encoded as Base64 text with
 * its MIME type.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HandWritingRecognitionRequest(
    val bizId: Long,
    val bizType: String,
    val imageBase64: String,
    val mimeType: String
) : BaseData()
