/*
 * Request body for the log-upload POST, carrying the URL of the uploaded archive in ossUrl.
 */
package com.vallenix.horizon.service_impl.log

import androidx.compose.runtime.internal.StabilityInferred
import com.vallenix.android.aries.dp.common.service.data.BaseData

@StabilityInferred(parameters = 1)
data class AppLogUploadReq(
    val ossUrl: String,
) : BaseData()
