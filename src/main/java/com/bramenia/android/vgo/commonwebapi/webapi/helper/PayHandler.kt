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
            when (type) {
                PaymentType.WEIXIN -> {
                    delegates.payDelegateFactory.create(webApp).payByWechat(payment.toString(), trigger = bean)
                }
                PaymentType.ALIPAY -> {
                    delegates.payDelegateFactory.create(webApp).payByAlipay(payment.toString(), trigger = bean)
                }
                else -> {
                }
            }
        }
    }

}
