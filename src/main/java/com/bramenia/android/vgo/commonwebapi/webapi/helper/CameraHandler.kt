/*
 * Forwards a non-null camera request to the bridge's mediaWebAppApiHelper, which runs the camera
 * flow and replies to the page. A null bean is ignored after the base handle call.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge
import com.bramenia.android.common.webview.bean.CameraBean

class CameraHandler(
    private val bridge: CommonWebViewBridge,
    args: BridgeArgs
) : AbstractJsBridgeHandler<CameraBean>(args) {

    override fun handle(bean: CameraBean?) {
        super.handle(bean)
        bean?.apply {
            bridge.mediaWebAppApiHelper.requestCamera(bean)
        }
    }

}
