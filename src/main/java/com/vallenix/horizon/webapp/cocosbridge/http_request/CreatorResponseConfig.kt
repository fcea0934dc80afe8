/*
 * Holds one response's data, message and code with its callbackKey. Only callbackKey can be
 * reassigned.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import com.vallenix.android.aries.dp.common.service.data.BaseData

data class CreatorResponseConfig(
    var callbackKey: String,
    val data: Any,
    val msg: String,
    val code: Int
) : BaseData()
