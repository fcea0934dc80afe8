/*
 * An optional PaymentType and a raw Gson JsonObject payment, both null by default; the five codes
 * run from 1300 (ERROR_OTHER) to 1304.
 */
package com.bramenia.android.common.webview.bean

import com.google.gson.JsonObject
import com.bramenia.android.common.webview.base.JsBridgeBean

data class PayBean(
    val type: PaymentType? = null,
    val payment: JsonObject? = null
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1300
        const val ERROR_PAY_FAIL = 1301
        const val ERROR_PAY_CANCEL = 1302
        const val ERROR_NOT_INSTALLED = 1303
        const val ERROR_NOT_SUPPORTED = 1304
    }
}
