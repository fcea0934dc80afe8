/*
 * Carries no fields; its companion defines only error code 3000.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

class GetNetworkInfoBean : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 3000
    }
}
