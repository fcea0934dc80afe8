/*
 * A list of image urls, an active index that defaults to 0, and download and share flags, both
 * false by default; ERROR_OTHER is 1400.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class PreviewImageBean(
    val urls: List<String> = emptyList(),
    val active: Int = 0,
    val needDownload: Boolean = false,
    val needShare: Boolean = false
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1400
    }
}
