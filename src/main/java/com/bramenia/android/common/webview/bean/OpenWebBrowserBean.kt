/*
 * One url string, empty by default; the only code is ERROR_OTHER, 3400.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class OpenWebBrowserBean(
    val url: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 3400
    }
}
