/*
 * Updates the left title-bar button from the page's hidden, text and image values. The bean itself
 * is passed as the trigger that the UI delegate can use. A missing UI delegate or a null bean does
 * nothing.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.SetLeftButtonBean
import webapp.WebApp

class SetLeftButtonHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SetLeftButtonBean>(args) {

    override fun handle(bean: SetLeftButtonBean?) {
        super.handle(bean)
        bean?.apply {
            webApp.webAppUiDelegate?.setLeftButton(hidden, text, image, trigger = bean)
        }
    }
}
