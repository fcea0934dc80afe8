/*
 * Holds the code and message parsed from an HTTP error response body.
 */
package com.vallenix.horizon.base.exception

import com.vallenix.android.aries.dp.common.service.data.BaseData

internal class ErrorBody(
    val code: Int,
    val msg: String?,
) : BaseData()
