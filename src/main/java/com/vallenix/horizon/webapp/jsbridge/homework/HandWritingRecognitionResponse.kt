/*
 * Recognition result holding the numeric record id and an image URL.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class HandWritingRecognitionResponse(
    val handwritingRecordId: Long,
    val imageUrl: String,
): BaseData()
