/*
 * Bridges proto messages between a hosted web page and the app. handle wraps the page's callback
 * name in a WebCallback and passes it, with the incoming proto, to the subclass's handleProto. The
 * reply is Base64-encoded and run as a JavaScript call on the bridge, while pushes from the app go
 * through sendAppProtoData and named events through WebEventCallback. Every outgoing call is
 * launched in the scope from getPluginScope, reads the shared webView field, and switches to
 * Dispatchers.Main before touching the bridge; if the scope or the bridge is null, nothing is
 * sent.
 */
package com.bramenia.android.box.proto.web.container.plugin

import com.bramenia.android.box.proto.base.IProtoData
import com.bramenia.android.common.log.CommonLog
import com.bramenia.android.common.log.CommonLogClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.proto.parse.ProtoDataParser
import webview.WebViewBridge
import java.io.Serializable

abstract class BaseWebPlugin : WebPluginHandler {

    companion object

    private var webView: WebViewBridge? = null

    /**
     * Holds only the page's global callback function name, so it can be serialized and replied to
     * later through invoke.
     */
    data class WebCallback(
        internal val callbackFn: String?
    ) : Serializable {
        fun invoke(
            webPlugin: BaseWebPlugin,
            webProtoData: IProtoData? = null,
            errorProtoData: IProtoData? = null
        ) {
            // A null or empty name, or the literal text "undefined", means there is no function to
            // call, so no coroutine is started.
            if (callbackFn.isNullOrEmpty() || callbackFn == "undefined") {
                return
            }

            webPlugin.getPluginScope()?.launch {
                val webView = webPlugin.webView ?: return@launch
                val callbackData = webProtoData?.let { ProtoDataParser.encodeToBase64(it) }
                val errorData = errorProtoData?.let { ProtoDataParser.encodeToBase64(it) }
                // Each payload becomes a quoted JS string or the bare word undefined; for example,
                // encoded data "QUJD" with no error gives window.cb("QUJD",undefined).
                val data = if (callbackData.isNullOrEmpty()) "undefined" else "\"$callbackData\""
                val errorMsg = if (errorData.isNullOrEmpty()) "undefined" else "\"$errorData\""

                // The if(window.fn) guard skips the call when the page has not defined that
                // function.
                val callJS =
                    "javascript:if(window.$callbackFn){window.$callbackFn($data,$errorMsg)}"

                try {
                    webPlugin.getPluginScope().let {
                        CommonLogClient.log(
                            CommonLog.Builder("/webApp/onAppCallbackWebApp")
                                .setEnabled(true).buildWith(
                                    mapOf(
                                        "protoFromApp" to "",
                                        "errorProtoFromApp" to ""
                                    )
                                )
                        )
                    }
                } catch (e: IllegalArgumentException) {
                }
                // The bridge is only called on the main dispatcher, while the encoding before it
                // runs on whatever dispatcher the plugin scope uses.
                withContext(Dispatchers.Main) {
                    webView.loadUrl(callJS)
                }
            }
        }
    }

    data class WebEventCallback(
        internal val eventCallbackFn: String?
    ) : Serializable {
        fun invoke(
            webPlugin: BaseWebPlugin,
            eventName: String?,
            payload: String? = null
        ) {
            if (eventCallbackFn.isNullOrEmpty() || eventCallbackFn == "undefined") {
                return
            }

            webPlugin.getPluginScope()?.launch {
                val webView = webPlugin.webView ?: return@launch
                // JSONObject.quote turns the name into an escaped JS string literal, so quotes or
                // backslashes in it cannot break the script; an empty or null name becomes
                // undefined.
                val event = if (eventName.isNullOrEmpty()) "undefined" else JSONObject.quote(eventName)
                // With a null payload the function gets one argument; otherwise the payload is
                // quoted the same way and passed second.
                val callJS = if (payload == null) {
                    "javascript:if(window.$eventCallbackFn){window.$eventCallbackFn($event)}"
                } else {
                    "javascript:if(window.$eventCallbackFn){window.$eventCallbackFn($event, ${JSONObject.quote(payload)})}"
                }

                withContext(Dispatchers.Main) {
                    webView.loadUrl(callJS)
                }
            }
        }
    }

    /**
     * Lets a subclass reply with callback.invoke(data, error) inside handleProto without passing
     * the plugin itself.
     */
    fun WebCallback.invoke(
        data: IProtoData? = null,
        error: IProtoData? = null
    ) {
        invoke(this@BaseWebPlugin, data, error)
    }

    /**
     * Wraps the callback as a plain function so it can be handed to code that knows nothing of
     * WebCallback.
     */
    fun WebCallback.toCallback(): (IProtoData?, IProtoData?) -> Unit = { data, error ->
        invoke(data, error)
    }

    /**
     * Final, so every subclass receives requests only through handleProto, with the raw name
     * already wrapped.
     */
    final override fun handle(
        webProtoData: IProtoData,
        callbackFn: String?
    ) {
        handleProto(
            webProtoData,
            WebCallback(
                callbackFn = callbackFn
            )
        )
    }

    /**
     * 处理来自H5的protodata类型
     */
    abstract fun handleProto(
        protoData: IProtoData,
        callback: WebCallback
    )

    fun getPluginScope(): WebPluginSupport? {
        return null
    }

    /**
     * 把Appper协议数据发送给Web
     */
    fun sendAppProtoData(appProtoData: IProtoData) {
        getPluginScope()?.launch {
            // Returns before encoding when there is no bridge to deliver to.
            if (webView == null) return@launch

            // The Base64 text is passed as the single string argument, and the page skips the call
            // if postProto is not defined.
            val js = "javascript:if(window.WebAppApi.postProto){" +
                    "window.WebAppApi.postProto(\"${ProtoDataParser.encodeToBase64(appProtoData)}\")" +
                    "}"
            try {
                val logBuilder = CommonLog.Builder("/webApp/onAppCallWebApp")
                    .setEnabled(true)
                getPluginScope().let {
                    CommonLogClient.log(
                        logBuilder.buildWith(
                            mapOf(
                                "protoFromApp" to ""
                            )
                        )
                    )
                }
            } catch (e: IllegalArgumentException) {
            }
            // 类型 10400 的协议通过 postMessage 发送，其余通过 loadUrl
            if (appProtoData.typeCode == 10400) {
                withContext(Dispatchers.Main) {
                    webView?.postMessage(js)
                }
            } else {
                withContext(Dispatchers.Main) {
                    webView?.loadUrl(js)
                }
            }
        }
    }

}
