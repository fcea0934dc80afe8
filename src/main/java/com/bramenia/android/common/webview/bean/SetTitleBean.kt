/*
 * One title string, empty by default; the only code is ERROR_OTHER, 100.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetTitleBean(
    val title: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 100
    }
}
