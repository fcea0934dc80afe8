/*
 * Exposes a CommonWebViewInterface to page JavaScript under the name "CommonWebView" and forwards
 * activity results to the image-picker helper. Construction runs initHelpers, which builds the
 * picker and capture helpers and the interface. It then has CommonWebAppApiInitHelper register
 * handlers, passing this bridge. registerBridge maps a bean class to its handler on the interface.
 */
package app.webview.bridge

import android.content.Intent
import app.bridge.AppBridgeDelegates
import app.jsbridge.JsInterfaceProvider
import webapp.WebApp
import webview.ActivityResultBridge
import com.bramenia.android.common.webview.CommonWebViewInterface
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.common.webview.base.JsBridgeHandler
import com.bramenia.android.vgo.commonwebapi.webapi.helper.CaptureBridge
import com.bramenia.android.vgo.commonwebapi.webapi.helper.CommonWebAppApiInitHelper
import com.bramenia.android.vgo.commonwebapi.webapi.helper.ImagePickerBridge

class CommonWebViewBridge(val webApp: WebApp, val commonWebApiConfig: AppBridgeDelegates) : JsInterfaceProvider, ActivityResultBridge {

    override fun getJsInterface(): Any {
        return commonWebViewInterface
    }

    override fun getName(): String {
        return JSBRIDGE_NAME
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Any?) {
        // Data that is not an Intent reaches the helper as null.
        mediaWebAppApiHelper.onActivityResult(requestCode, resultCode, data as? Intent)
    }

    override fun onDestroy() {
    }

    lateinit var mediaWebAppApiHelper: ImagePickerBridge
    lateinit var shareScreenShotBrowserHelper: CaptureBridge
    lateinit var commonWebViewInterface: CommonWebViewInterface

    init {
        initHelpers()
    }

    fun initHelpers() {
        mediaWebAppApiHelper = ImagePickerBridge(commonWebApiConfig, webApp)
        shareScreenShotBrowserHelper = CaptureBridge(commonWebApiConfig, webApp)
        commonWebViewInterface = CommonWebViewInterface(webApp)
        // This runs last: if the helper calls registerBridge on this bridge,
        // commonWebViewInterface must already be assigned.
        CommonWebAppApiInitHelper.registerHandlers(commonWebApiConfig, webApp, this)
    }

    fun registerBridge(key: Class<out JsBridgeBean>, value: JsBridgeHandler) {
        commonWebViewInterface.set(key, value)
    }

    private companion object {
        const val JSBRIDGE_NAME = "CommonWebView"
    }

}
