/*
 * Opens native schemas that the page requests, using the router delegate. It can also close the
 * current page afterwards.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.OpenSchemaBean
import webapp.WebApp

class OpenSchemaHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<OpenSchemaBean>(args) {

    override fun handle(bean: OpenSchemaBean?) {
        super.handle(bean)
        bean ?: return
        val canOpen =
            CommonWebAppApiInitHelper.canOpenSchemas(delegates.routerDelegate, bean.schemas)
        // Opening happens only when the checker accepts the list. Otherwise the page gets 1901 and
        // nothing opens.
        if (canOpen) {
            CommonWebAppApiInitHelper.openSchemas(
                delegates.routerDelegate, webApp, bean.schemas
            )
            bean.trigger(webApp, null)
            // The success reply is sent before the activity finishes, and the activity finishes
            // only when the page sets close.
            if (bean.close) {
                webApp.activity.finish()
            }
        } else {
            bean.trigger(webApp, 1901)
        }
    }
}
