/*
 * Forwards a non-null image-chooser request to the bridge's mediaWebAppApiHelper, which shows the
 * chooser and replies to the page. A null bean is ignored after the base handle call.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.ChooseImageBean

class ChooseImageHandler(
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<ChooseImageBean>(args) {

    override fun handle(bean: ChooseImageBean?) {
        super.handle(bean)
        bean?.apply {
            bridge.mediaWebAppApiHelper.requestChooser(bean)
        }
    }

}
