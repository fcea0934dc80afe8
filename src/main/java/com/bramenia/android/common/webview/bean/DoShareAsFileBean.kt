/*
 * Holds file URL, name, extension, an optional platform and MIME type, and a system-share flag,
 * with error codes 3500 and 3501.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class DoShareAsFileBean(
    val fileUrl: String = "",
    val fileName: String = "",
    val extension: String = "",
    val type: SharePlatform? = null,
    val systemShare: Boolean = false,
    val mimeType: String? = null
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 3500
        const val ERROR_SHARE_CANCEL = 3501
    }
}
