/*
 * One isWhite flag, false unless given, and the single code ERROR_OTHER, 3200.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetStatusBarTextColorBean(
    val isWhite: Boolean = false
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 3200
    }
}
