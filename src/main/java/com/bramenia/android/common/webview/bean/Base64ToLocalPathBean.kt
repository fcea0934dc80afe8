/*
 * Holds a string payload, defaulting to empty, plus an error code of 2300.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class Base64ToLocalPathBean(
    val data: String = ""
) : JsBridgeBean() {

    companion object ErrorCode {
        const val ERROR_OTHER = 2300
    }
}
