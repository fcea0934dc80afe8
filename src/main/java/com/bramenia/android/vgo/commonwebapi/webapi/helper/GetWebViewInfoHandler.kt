/*
 * Replies with a WebViewInfoData whose version is the fixed string from
 * CommonWebAppApiInitHelper.getSdkVersion. A null bean gets no reply.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.GetWebViewInfoBean
import webapp.WebApp

class GetWebViewInfoHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<GetWebViewInfoBean>(args) {

    override fun handle(bean: GetWebViewInfoBean?) {
        super.handle(bean)
        bean?.apply {
            bean?.trigger(
                webApp, null,
                WebViewInfoData(version = CommonWebAppApiInitHelper.getSdkVersion())
            )
        }
    }
}
