/*
 * Base for beans parsed from bridge calls, able to reply to the page either through the one-shot
 * callback name or through a trigger function.
 */
package com.bramenia.android.common.webview.base

import android.util.Base64
import com.bramenia.android.common.webview.util.gson
import java.io.Serializable

/**
 * 为js桥抽象 bean 类
 * */
abstract class JsBridgeBean : Serializable {
    /**
     * Set from the envelope's callback field after parsing; blank means no reply is sent.
     */
    internal var callbackStr = ""

    /**
     * Not assigned in this class; it stays blank unless deserialization supplies a value.
     */
    private var trigger = ""

    internal fun callback(webView: WebViewDelegate) {
        if (callbackStr.isBlank()) {
            return
        }
        val result = "[null]"
        // Base64.DEFAULT wraps lines, so newlines are stripped to keep the script string literal
        // on one line; the script runs synchronously here because BridgeCallbackRunnable already
        // calls this on the main thread.
        Base64.encodeToString(result.toByteArray(), Base64.DEFAULT).replace("\n", "").run {
            CallbackScriptRunnable(webView, callbackStr, this).run()
        }
    }

    /**
     * 触发某种事件，同现场，回调
     *@param data 可变数据，用于回调
     *
     * [trigger] trigger方式回调的回调函数调用前缀
     * [data] callback函数的参数
     */
    fun trigger(webView: WebViewDelegate, error: Int? = null, vararg data: Any): Boolean {
        return trigger(trigger, webView, error, *data)
    }

    fun hasTrigger() = !this.trigger.isBlank()

    /**
     * 事件触发
     * */
    fun trigger(trigger: String?, webView: WebViewDelegate, error: Int? = null, vararg data: Any): Boolean {
        if (trigger.isNullOrBlank()) {
            return false
        }

        val dataStr = if (data.isNullOrEmpty()) {
            ""
        } else {
            data.joinToString(separator = ",", prefix = ",") {
                gson.toJson(it)
            }
        }
        // For example, error 0 and data "ok" give [0,"ok"], while a null error with no data gives
        // [null].
        val jsArguments = "[$error$dataStr]"
        val result = Base64.encodeToString(jsArguments.toByteArray(), Base64.DEFAULT).replace("\n", "")
        webView.post(CallbackScriptRunnable(webView, trigger, result))

        return true
    }
}
