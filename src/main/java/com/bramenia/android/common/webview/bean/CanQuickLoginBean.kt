/*
 * Carries no fields, only the code ERROR_OTHER (3100) in its ErrorCode companion.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class CanQuickLoginBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 3100
    }
}
