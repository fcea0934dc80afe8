/*
 * Reports the network type and carrier name to the page as GetNetworkInfoData.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.util2.NetworkUtils
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.GetNetworkInfoBean
import webapp.WebApp

class GetNetworkInfoHandler(
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<GetNetworkInfoBean>(args) {

    override fun handle(bean: GetNetworkInfoBean?) {
        super.handle(bean)
        bean?.apply {
            val networkUtils = NetworkUtils
            var type = networkUtils.getNetworkType(webApp.activity)
            // The type from NetworkUtils is mapped to the names the page expects: "no_connect"
            // becomes "offline" and "mobile" becomes "unknown". Any other value passes through
            // unchanged.
            when (type) {
                "no_connect" -> type = "offline"
                "mobile" -> type = "unknown"
            }

            val result = GetNetworkInfoData(
                networkType = type,
                simType = networkUtils.getCarrierName(webApp.activity)
            )
            // Exceptions thrown while triggering the reply are caught and dropped, so this call
            // never fails toward the bridge.
            runCatching {
                trigger(webApp, null, result)
            }
        }
    }
}
