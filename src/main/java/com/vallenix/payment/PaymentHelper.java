/*
 * Holds static handoff slots for the WeChat event handler and the QQ Wallet listener.
 * PaymentActivity fills them before launching a payment and clears them after the response or a
 * start failure. Also defines the channel enum that picks the payment flow.
 */
package com.vallenix.payment;

import paykit.PaymentCallback;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;

public abstract class PaymentHelper {

    public static IWXAPIEventHandler wxHandler;

    public static IWXAPIEventHandler getWxHandler() {
        return wxHandler;
    }

    public static PaymentCallback getPayCallback() {
        return null;
    }

    public static IOpenApiListener qqListener;

    public static IOpenApiListener getQqListener() {
        return qqListener;
    }

    /**
     * 设置微信的支付结果处理监听，支付结束后要置为 null
     */
    public static void setWxHandler(IWXAPIEventHandler wxHandler) {
        PaymentHelper.wxHandler = wxHandler;
    }

    /**
     * 设置 QQ 钱包的支付结果监听，支付结束后要置为 null
     */
    public static void setQqListener(IOpenApiListener qqListener) {
        PaymentHelper.qqListener = qqListener;
    }

    /**
     * 支付渠道
     */
    public enum PaymentChannel {

        alipay,
        alipayV2,
        weixin,
        qqwallet,

        unknown;

        /**
         * valueOf needs the exact, case-sensitive constant name. Null or any other string throws,
         * is caught, and becomes unknown, so "Alipay" gives unknown.
         */
        public static PaymentChannel of(String channel) {
            try {
                return PaymentChannel.valueOf(channel);
            } catch (Exception e) {
                return unknown;
            }
        }
    }
}
