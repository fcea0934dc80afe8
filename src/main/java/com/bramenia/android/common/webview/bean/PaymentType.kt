/*
 * WEIXIN and ALIPAY are the values that PayBean's nullable type field can hold.
 */
package com.bramenia.android.common.webview.bean

/**
 * The payment channels a page can ask for.
 */
enum class PaymentType {
    WEIXIN, ALIPAY
}
