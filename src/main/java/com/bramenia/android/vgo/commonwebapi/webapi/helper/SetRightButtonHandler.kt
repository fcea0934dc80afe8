/*
 * Updates the right title-bar button. The button is forced hidden when the bean has no trigger,
 * since a tap could not reach the page. A missing UI delegate does nothing.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.SetRightButtonBean
import webapp.WebApp

class SetRightButtonHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SetRightButtonBean>(args) {

    override fun handle(bean: SetRightButtonBean?) {
        super.handle(bean)
        bean?.apply {
            webApp.webAppUiDelegate?.setRightButton(hidden || !hasTrigger(), text, image, trigger = bean)
        }
    }
}
