/*
 * An imageUrl, an imagePath and a text, all empty by default; the codes are ERROR_OTHER 700 and
 * ERROR_SHARE_CANCEL 701.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class ShareAsImageBean(
    val imageUrl: String = "",
    val imagePath: String = "",
    val text: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 700
        const val ERROR_SHARE_CANCEL = 701
    }
}
