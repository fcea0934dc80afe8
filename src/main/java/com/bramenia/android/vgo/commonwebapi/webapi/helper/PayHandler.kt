/*
 * Starts a payment with a pay bridge that payDelegateFactory creates fresh for each call.
 */
package com.bramenia.android.vgo.commonwebapi.webapi.helper

import app.bridge.AppBridgeDelegates
import app.webview.bridge.AbstractJsBridgeHandler
import app.webview.bridge.BridgeArgs
import com.bramenia.android.common.webview.bean.PayBean
import com.bramenia.android.common.webview.bean.PaymentType
import webapp.WebApp

class PayHandler(
    private val delegates: AppBridgeDelegates,
    private val webApp: WebApp,
    args: BridgeArgs
) : AbstractJsBridgeHandler<PayBean>(args) {

    override fun handle(bean: PayBean?) {
        super.handle(bean)
        bean?.apply {
            // WEIXIN and ALIPAY pass the payment as a string, an empty second argument and the
            // bean, so the pay bridge can reply. Any other type does nothing and sends no reply.
            when (type) {
                PaymentType.WEIXIN -> {
                    delegates.payDelegateFactory.createPayBridge(webApp).payByWechat(payment.toString(), "", bean)
                }
                PaymentType.ALIPAY -> {
                    delegates.payDelegateFactory.createPayBridge(webApp).payByAlipay(payment.toString(), "", bean)
                }
                else -> {
                }
            }
        }
    }

}
