/*
 * Calls the bridge media helper's onResume when the page reports that its script has loaded. A
 * null bean is ignored.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.JsLoadCompleteBean

class JsLoadCompleteHandler(
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<JsLoadCompleteBean>(args) {

    override fun handle(bean: JsLoadCompleteBean?) {
        super.handle(bean)
        bean?.apply {
            bridge.mediaWebAppApiHelper.onResume()
        }
    }

}
