/*
 * Exposes the "HorizonWebView" JavaScript interface, whose methods each handle one kind of
 * message. Every method Base64-decodes its argument, takes the first element of the JSON
 * "arguments" array and parses it into its request bean type. It then posts a JsBridgeCallTask to
 * the main looper with the handler registered under that bean class. The handler map is filled
 * once in init by three registries, and it is the only dispatch table the entry points consult.
 */
package com.vallenix.horizon.webapp.jsbridge

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.JavascriptInterface
import app.bridge.AppBridgeDelegates
import app.jsbridge.registerBridgeHandlers
import app.log2.AppLog
import app.webconsole.JsBridgeHandler
import com.vallenix.horizon.base.webapp.HorizonJsBridgeBean
import com.vallenix.horizon.live.classroom.jsbridge.bean.CreatorSendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.H5SendMessage
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveBridgeMessageBean
import com.vallenix.horizon.live.classroom.jsbridge.bean.ReceiveCreatorMessageJsBean
import com.vallenix.horizon.live.classroom.layer.web.Web2NativeData
import com.vallenix.horizon.live.classroom.layer.web.WebBridgeRegistry
import com.google.gson.Gson
import com.google.gson.JsonObject
import webapi.WebBridge
import webview.ActivityResultBridge
import webapp.WebApp

class HorizonWebViewBridge(
    val webApp: WebApp,
    val commonWebApiConfig: AppBridgeDelegates
) : WebBridge, ActivityResultBridge {
    companion object

    private val gson by lazy {
        Gson()
    }

    /**
     * JavascriptInterface methods run on a WebView background thread. Posting through this
     * main-looper handler moves each handler call onto the UI thread.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val secondaryHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Maps each request bean class to its handler. An entry method whose class has no entry here
     * silently does nothing.
     */
    private val bridgeMap = LinkedHashMap<Class<*>, JsBridgeHandler>()

    override fun getName(): String {
        return "HorizonWebView"
    }

    /**
     * Order matters: a later registry that uses the same key overwrites an earlier one. So
     * DeviceInfoRegistry's entry wins for GetDeviceInfoMessageBean.
     */
    init {
        WebBridgeRegistry.registerBridges(webApp, bridgeMap)
        registerBridgeHandlers(webApp, bridgeMap)
        DeviceInfoRegistry.registerDeviceInfo(webApp, bridgeMap)
    }

    override fun getBridge(): Any {
        return this
    }

    override fun onDestroy() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
    }

    @JavascriptInterface
    fun ccs2NativeCommonBridge(base64 : String){
        val handler = bridgeMap[Web2NativeData::class.java] as JsBridgeHandler?
        if (handler != null) {
            // Decoding and the outer JSON parse sit outside the try. Malformed Base64, malformed
            // JSON or a non-array "arguments" therefore throw out of this method.
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            // A missing or empty "arguments" array yields an empty object, which parses to a bean
            // with default fields rather than null. An explicit null first element, as in
            // {"arguments":[null]}, parses to null and takes the error-log branch.
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                // Only bean parse failures are caught. They are logged and leave bean null.
                bean = gson.fromJson(jsonElement, Web2NativeData::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                // The bean is built on the JavaScript thread, but the handler runs later, on the
                // main thread.
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }

    @JavascriptInterface
    fun getDeviceInfo(base64: String) {
        val handler = bridgeMap[GetDeviceInfoMessageBean::class.java] as JsBridgeHandler?
        if (handler != null) {
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                bean = gson.fromJson(jsonElement, GetDeviceInfoMessageBean::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }


    @JavascriptInterface
    fun receiveBridgeMessage(base64: String) {
        val handler = bridgeMap[ReceiveBridgeMessageBean::class.java] as JsBridgeHandler?
        if (handler != null) {
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                bean = gson.fromJson(jsonElement, ReceiveBridgeMessageBean::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }

    @JavascriptInterface
    fun receiveCreatorMessage(base64: String) {
        val handler = bridgeMap[ReceiveCreatorMessageJsBean::class.java] as JsBridgeHandler?
        if (handler != null) {
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                bean = gson.fromJson(jsonElement, ReceiveCreatorMessageJsBean::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }

    @JavascriptInterface
    fun sendBridgeMessage(base64: String) {
        val handler = bridgeMap[H5SendMessage::class.java] as JsBridgeHandler?
        if (handler != null) {
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                bean = gson.fromJson(jsonElement, H5SendMessage::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }

    @JavascriptInterface
    fun sendCreatorMessage(base64: String) {
        val handler = bridgeMap[CreatorSendMessage::class.java] as JsBridgeHandler?
        if (handler != null) {
            val json = String(Base64.decode(base64, Base64.DEFAULT))
            val jsonObject = gson.fromJson(json, JsonObject::class.java)
            val asJsonArray = jsonObject.get("arguments")?.asJsonArray
            val jsonElement = if (asJsonArray == null || asJsonArray.size() < 1) JsonObject() else asJsonArray.get(0)
            var bean: HorizonJsBridgeBean? = null
            try {
                bean = gson.fromJson(jsonElement, CreatorSendMessage::class.java) as HorizonJsBridgeBean?
            } catch (e: Exception) {
                AppLog.logError("WebViewApi", "bean parse error", e)
            }
            if (bean != null) {
                mainHandler.post(JsBridgeCallTask(handler, bean))
            } else {
                AppLog.error("WebViewApi", "bean is null: json=$json")
            }
        }
    }
}
