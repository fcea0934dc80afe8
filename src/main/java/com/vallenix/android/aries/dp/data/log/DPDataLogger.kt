/*
 * Collects event properties in one JSONObject through chained extra and extras calls. log then
 * sends them to DataLogger and, with the event type added, to the CLogger service. After that it
 * starts a fresh object, so properties never carry into the next event.
 */
package com.vallenix.android.aries.dp.data.log

import android.content.Context
import app.datalog.DataLogger
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import json.toMap
import org.json.JSONObject

internal class DPDataLogger : DLogger {
    private var logExtras = JSONObject()

    override fun init(context: Context) {
    }

    override fun extras(params: Map<String, Any?>?): DLogger {
        // A null map adds nothing and still returns this for chaining.
        params?.keys?.forEach {
            logExtras.put(it, params[it])
        }
        return this
    }

    override fun extra(key: String, value: Any?): DLogger {
        logExtras.put(key, value)
        return this
    }

    override fun log(vararg values: String) {
        // frog_url is removed from the properties and passed as its own argument instead of as an
        // event field.
        val url = logExtras.remove("frog_url")
        logExtras.put("\$is_first_time", true)
        logExtras.put("platform_type", "Android")
        DataLogger.sendEvent(logExtras.toMap(), url)
        val map = try {
            // With no values, values[0] throws, and the catch gives CLogger an empty map.
            logExtras.toMap() + mapOf("event_type" to values[0], "log.type" to "sensors")
        } catch (e: Throwable) {
            mapOf()
        }
        DPServiceProvider.getInstance<CLogger>().log(map, "")
        logExtras = JSONObject()
    }

    override fun getLogExtras(): JSONObject {
        return logExtras
    }

}
