/*
 * Dispatches calls from page script to native handlers registered per bean class. A subclass's
 * script entry calls callAccordingToBean with a base64 JSON envelope. That method picks the
 * handler by the reified bean type, decodes the envelope, parses its first argument into the bean,
 * copies the callback name, and posts the bean and handler to the main thread. parseWith does the
 * same decoding but runs the given action at once on the caller's thread.
 */
package com.bramenia.android.common.webview.base

import android.os.Handler
import android.os.Looper
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

/**
 * js和native交互基类
 * step.1 自定义类继承 BaseWebViewInterface
 * step.2 自定义 JsBridgeBean 的子类
 */
abstract class BaseWebViewInterface(
    /**
     * 抽象WebView
     * */
    internal val webView: WebViewDelegate
) {
    val gson: Gson by lazy { Gson() }

    /**
     * 核心抽象 map 盘子
     * */
    internal val bridgeMap = mutableMapOf<Class<out JsBridgeBean>, JsBridgeHandler>()

    /**
     * 调用 WebView 所在线程为后台线程，webView的所有方法需要在主线程运行，故而采用该方法
     * */
    internal val uiThreadHandler = Handler(Looper.getMainLooper())

    /**
     * @see [bridgeMap]
     * */
    operator fun set(key: Class<out JsBridgeBean>, value: JsBridgeHandler) {
        bridgeMap[key] = value
    }

    @Suppress("MemberVisibilityCanBePrivate")
    operator fun get(key: Class<JsBridgeBean>): JsBridgeHandler? = bridgeMap[key]

    /**
     * 将 base64 参数解析为 Bean 并交给 [action] 处理，解析失败时传入 null
     * */
    @Suppress("Unused")
    internal inline fun <reified Bean : JsBridgeBean> parseWith(base64: String, action: (Bean?) -> Unit) {
        // The decoded envelope looks like {"arguments":[{...}],"callback":"cb"}; a bad base64
        // string or malformed envelope is not caught here and throws to the caller.
        val bridgeBeanJson: JsonObject = gson.fromJson(String(Base64.decode(base64, Base64.DEFAULT), Charsets.UTF_8), JsonObject::class.java)
        val arguments = bridgeBeanJson.get("arguments")?.asJsonArray

        val jsBridgeBean: Bean? = try {
            // Missing or empty arguments parse as an empty object, so the bean keeps its default
            // field values instead of being null; only a JsonSyntaxException yields null.
            gson.fromJson(if (arguments == null || arguments.size() < 1) JsonObject() else arguments[0], Bean::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
        jsBridgeBean?.callbackStr = bridgeBeanJson.get("callback")?.asString.orEmpty()

        action(jsBridgeBean)
    }

    /**
     * js 调用点
     *
     * @param base64 base64字符串
     *
     * @see [JsBridgeBean]
     * */
    @Suppress("Unused")
    internal inline fun <reified Bean : JsBridgeBean> callAccordingToBean(base64: String) {
        // Without a registered handler for this bean class, the envelope is not decoded at all.
        bridgeMap[Bean::class.java]?.run {
            val bridgeBeanJson: JsonObject = gson.fromJson(String(Base64.decode(base64, Base64.DEFAULT), Charsets.UTF_8), JsonObject::class.java)
            val arguments = bridgeBeanJson.get("arguments")?.asJsonArray

            @Suppress("LiftReturnOrAssignment")
            val jsBridgeBean: Bean? = try {
                gson.fromJson(if (arguments == null || arguments.size() < 1) JsonObject() else arguments[0], Bean::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
            jsBridgeBean?.callbackStr = bridgeBeanJson.get("callback")?.asString.orEmpty()

            uiThreadHandler.post(BridgeCallbackRunnable(jsBridgeBean, this, this@BaseWebViewInterface, base64))
        }
    }
}
