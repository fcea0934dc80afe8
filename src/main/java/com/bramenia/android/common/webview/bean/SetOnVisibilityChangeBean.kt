/*
 * No fields; its ErrorCode companion holds only ERROR_OTHER, 2000.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class SetOnVisibilityChangeBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2000
    }
}
