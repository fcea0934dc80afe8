/*
 * Holds one diagnostic report's room, request id, error type, optional action and optional extra
 * key-value data.
 */
package com.vallenix.horizon.live.classroom.diagnostic

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class DiagnosticReportRequest(
    val roomId: String?,
    val requestId: String,
    val errorType: String,   // 错误类型
    val action: String?,
    val extra: Map<String, Any>?,
) : BaseData()
