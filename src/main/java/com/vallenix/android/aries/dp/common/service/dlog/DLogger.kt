/*
 * Declares a chainable logger: extra and extras return a DLogger, and getLogExtras exposes the
 * extras as JSON.
 */
package com.vallenix.android.aries.dp.common.service.dlog

import com.vallenix.android.aries.dp.service.iinterface.IDPService
import org.json.JSONObject

interface DLogger : IDPService {
    fun log(vararg values: String)

    fun extra(key: String, value: Any?): DLogger
    fun extras(params: Map<String, Any?>?): DLogger

    fun getLogExtras(): JSONObject
}
