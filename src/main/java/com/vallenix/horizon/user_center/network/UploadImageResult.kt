/*
 * Upload response body; callers read only imageId from it.
 */
package com.vallenix.horizon.user_center.network

import com.vallenix.android.aries.dp.common.service.data.BaseData

class UploadImageResult(
    val imageId: String,
    val format: String,
    val filename: String,
) : BaseData()
