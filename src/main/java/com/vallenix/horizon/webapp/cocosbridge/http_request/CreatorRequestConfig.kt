/*
 * Holds one request as the caller describes it: the method, the url, the query and body as JSON
 * objects, the body encoding and a callback key.
 */
package com.vallenix.horizon.webapp.cocosbridge.http_request

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.google.gson.JsonObject

data class CreatorRequestConfig(
    val method: String,
    var url: String,
    val query: JsonObject,
    val body: JsonObject,
    val callbackKey: String?,
    val toast: Boolean = false,
    val loading: Boolean = false,
    val encodeType: Int,
    val timeout: Int
) : BaseData()
