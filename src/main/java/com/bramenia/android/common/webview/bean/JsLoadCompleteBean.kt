/*
 * No fields; its ErrorCode companion holds only ERROR_OTHER, 1800.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class JsLoadCompleteBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1800
    }
}
