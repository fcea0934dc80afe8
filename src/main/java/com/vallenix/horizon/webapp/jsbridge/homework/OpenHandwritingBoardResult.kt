/*
 * Result of opening a handwriting board: the id, the record id and the image URL.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import com.vallenix.android.aries.dp.common.service.data.BaseData

class OpenHandwritingBoardResult(
    val id: String,
    val handwritingRecordId: Long,
    val imageUrl: String,
) : BaseData()
