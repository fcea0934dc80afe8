/*
 * No fields; its codes are ERROR_OTHER 3300 and ERROR_EMPTY 3302.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class ReadClipboardTextBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 3300
        const val ERROR_EMPTY = 3302
    }
}
