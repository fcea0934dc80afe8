/*
 * Carries no fields; its companion defines only error code 2100.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class GetShareListBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2100
    }
}
