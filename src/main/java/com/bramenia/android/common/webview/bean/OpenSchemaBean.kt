/*
 * An array of schema strings, empty by default, and a close flag that defaults to false; its codes
 * are ERROR_OTHER 1900 and ERROR_CANNOT_OPEN 1901.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class OpenSchemaBean(
    val schemas: Array<String> = emptyArray(),
    val close: Boolean = false
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1900
        const val ERROR_CANNOT_OPEN = 1901
    }
}
