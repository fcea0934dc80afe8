/*
 * Exposes a postMessage entry point to page JavaScript under the name "horizonLog". It parses a
 * JSON message into HorizonMessage and forwards its params to cLogger as a string map, using the
 * message url as the second argument. The activity-result and destroy callbacks do nothing.
 */
package com.vallenix.horizon.webapp.jsbridge

import android.webkit.JavascriptInterface
import app.json2.JsonConverter
import app.log2.AppLog
import com.vallenix.horizon.base.extensions.cLogger
import com.google.gson.Gson
import webapi.WebBridge
import webview.ActivityResultBridge

/**
 * 统一日志API网关
 */
class HorizonLogBridge : WebBridge, ActivityResultBridge {
    companion object

    private val gson = Gson()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {

    }

    override fun onDestroy() {

    }

    override fun getBridge(): Any {
        return this
    }

    override fun getName(): String {
        return "horizonLog"
    }

    private fun logMessage(horizonMessage: HorizonMessage?) {
        // A message that parsed to null is dropped without logging.
        horizonMessage ?: return
        // When no url is given, the bridge name "horizonLog" is used instead.
        val url = horizonMessage.url ?: this.getName()
        val params = convertParams(horizonMessage.params)
        cLogger.log(params, url)
    }

    /**
     * 允许部分场景不传递参数
     */
    private fun convertParams(params: Map<String, Any?>?): Map<String, String> {
        // Entries with null values are removed and the rest are stringified. For example,
        // {"a":true,"b":null} becomes {"a":"true"}, and a null map becomes an empty map.
        return params?.mapNotNull { (key, value) ->
            if (value == null) {
                null
            } else {
                key to value
            }
        }?.toMap()
            ?.mapValues { it.value.toString() }
            ?: emptyMap()
    }

    /**
     * 直接传参数到url
     * @param message HorizonMessage JSON
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        // Any exception from parsing or from logging is caught here, so it never reaches the
        // WebView's JavaScript thread.
        try {
            val horizonMessage = JsonConverter.fromJson(message, HorizonMessage::class.java)
            logMessage(horizonMessage)
        } catch (ex: Exception) {
            AppLog.error("HorizonLog", "Parse error: ${ex.message}")
        }
    }
}
