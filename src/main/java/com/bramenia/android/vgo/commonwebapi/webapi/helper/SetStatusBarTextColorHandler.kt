/*
 * Sets the status bar text color with StatusBarUtils, using isStatusBarLight when isWhite is set
 * and isStatusBarDark otherwise. Only a false result is reported, as 3200; success sends no reply.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import uikit.StatusBarUtils
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.SetStatusBarTextColorBean
import webapp.WebApp

class SetStatusBarTextColorHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<SetStatusBarTextColorBean>(args) {

    override fun handle(bean: SetStatusBarTextColorBean?) {
        super.handle(bean)
        bean?.apply {
            val failed = if (isWhite) {
                !StatusBarUtils.isStatusBarLight(webApp.activity.window)
            } else {
                !StatusBarUtils.isStatusBarDark(webApp.activity.window)
            }
            if (failed) {
                trigger(webApp, 3200)
            }
        }
    }
}
