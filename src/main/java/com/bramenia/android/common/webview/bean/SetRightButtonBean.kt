/*
 * Has the same fields as SetLeftButtonBean: a hidden flag plus nullable text and image, both null
 * by default; ERROR_OTHER is 300.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SetRightButtonBean(
    val hidden: Boolean = false,
    val text: String? = null,
    val image: String? = null
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 300
    }
}
