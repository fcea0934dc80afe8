/*
 * Forwards a non-null image upload request to the bridge's mediaWebAppApiHelper, which uploads and
 * replies to the page. A null bean is ignored after the base handle call.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.UploadImageBean

class UploadImageHandler(
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<UploadImageBean>(args) {

    override fun handle(bean: UploadImageBean?) {
        super.handle(bean)
        bean?.apply {
            bridge.mediaWebAppApiHelper.upload(bean)
        }
    }

}
