/*
 * Replies with the status bar height of the hosting activity. ImageSizeLimits measures it in
 * pixels and ToastUtils.pxToDp converts it to dp before it is sent with no error code. A null bean
 * gets no reply.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import display.ImageSizeLimits
import app.util2.ToastUtils
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.GetImmerseStatusBarHeightBean
import webapp.WebApp

class GetImmerseStatusBarHeightHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<GetImmerseStatusBarHeightBean>(args) {

    override fun handle(bean: GetImmerseStatusBarHeightBean?) {
        super.handle(bean)
        bean?.apply {
            trigger(
                webApp, null, ToastUtils.pxToDp(webApp.activity,
                    (ImageSizeLimits.getStatusBarHeight(webApp.activity)))
            )
        }
    }
}
