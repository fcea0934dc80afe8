/*
 * Extension that builds BridgeArgs from this bridge's name, the delegates' extra delegate and its
 * web view, then returns the same bridge.
 */
package com.vallenix.horizon.webapp.jsbridge

import app.bridge.AppBridgeDelegates
import app.webview.bridge.BridgeArgs
import app.webview.bridge.CommonWebViewBridge

fun CommonWebViewBridge.attachBridge(commonWebApiConfig: AppBridgeDelegates): CommonWebViewBridge {
    BridgeArgs(this.getName(), commonWebApiConfig.extraDelegate, this.webApp.webView)
    return this
}
