/*
 * Sets the title bar text to the page's title through the WebApp's UI delegate. A missing delegate
 * or a null bean leaves the title unchanged.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.SetTitleBean
import webapp.WebApp

class SetTitleHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SetTitleBean>(args) {

    override fun handle(bean: SetTitleBean?) {
        super.handle(bean)
        bean?.apply {
            webApp.webAppUiDelegate?.setTitle(title)
        }
    }

}
