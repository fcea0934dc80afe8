/*
 * Forwards a non-null image preview request to the bridge's mediaWebAppApiHelper, which shows the
 * preview. A null bean is ignored after the base handle call.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.PreviewImageBean

class PreviewImageHandler(
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<PreviewImageBean>(args) {

    override fun handle(bean: PreviewImageBean?) {
        super.handle(bean)
        bean?.apply {
            bridge.mediaWebAppApiHelper.preview(bean)
        }
    }

}
