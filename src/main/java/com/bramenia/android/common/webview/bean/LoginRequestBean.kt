/*
 * Holds phone and verifyCode strings, both empty by default; ERROR_OTHER is 2900 and
 * ERROR_ALREADY_LOGIN is 2910.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class LoginRequestBean(
    val phone: String = "",
    val verifyCode: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2900
        const val ERROR_ALREADY_LOGIN = 2910
    }
}
