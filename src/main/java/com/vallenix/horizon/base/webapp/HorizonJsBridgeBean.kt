/*
 * Sends a result back to page script. The error code and optional data are serialized as a JSON
 * array, Base64 encoded, and passed as a string to the window function named by trigger. The
 * script is run through the evaluator's post.
 */
package com.vallenix.horizon.base.webapp

import android.util.Base64
import androidx.annotation.Keep
import app.webconsole.JsEvaluator
import com.vallenix.horizon.base.utils.GsonHolder
import java.io.Serializable

@Keep
abstract class HorizonJsBridgeBean : Serializable {

    private var trigger: String? = null

    private fun triggerInternal(
        webView: JsEvaluator, error: Int?, dataList: List<Any>,
    ): Boolean {
        // With no callback name set, nothing is sent and false is returned.
        if (!trigger.isNullOrBlank()) {
            val messageData = if (dataList.isNotEmpty()) {
                // The prefix puts a comma after the error code. For example, error 0 with data "a"
                // gives [0,"a"], and a null error with no data gives [null].
                val dataListStr = dataList.joinToString(",", prefix = ",") {
                    GsonHolder.gson.toJson(it)
                }
                "[${error}${dataListStr}]"
            } else {
                "[${error}]"
            }
            val base64Msg =
                Base64.encodeToString(messageData.toByteArray(), Base64.NO_WRAP)
            val script = "window.${trigger}(\"${base64Msg}\")"
            webView.post {
                webView.evaluateJavascript(script, null)
            }
            return true
        }
        return false
    }

    public fun trigger(
        webView: JsEvaluator, error: Int?,
        data: Any? = null,
    ): Boolean {
        // Null data sends the error code alone.
        return triggerInternal(webView, error, data?.let { listOf(it) } ?: emptyList())
    }

}
