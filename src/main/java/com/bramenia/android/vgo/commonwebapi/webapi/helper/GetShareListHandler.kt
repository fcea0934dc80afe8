/*
 * Replies with the share platforms ShareUtils finds for the hosting activity, sent as data with no
 * error code. A null bean gets no reply.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.util2.ShareUtils
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.GetShareListBean
import webapp.WebApp

class GetShareListHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<GetShareListBean>(args) {

    override fun handle(bean: GetShareListBean?) {
        super.handle(bean)
        bean?.apply {
            trigger(webApp, null, ShareUtils.getSharePlatforms(webApp.activity))
        }
    }

}
