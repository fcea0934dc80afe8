/*
 * Stores the page's visibility-change bean on the WebApp, so the WebApp can reply through it when
 * visibility changes. A null bean leaves the current registration unchanged.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean
import webapp.WebApp

class SetOnVisibilityChangeHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SetOnVisibilityChangeBean>(args) {

    override fun handle(bean: SetOnVisibilityChangeBean?) {
        super.handle(bean)
        bean?.apply {
            webApp.setOnVisibilityChangeBean(bean)
        }
    }
}
