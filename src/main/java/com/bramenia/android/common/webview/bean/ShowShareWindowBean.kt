/*
 * A nullable list of SharePlatform targets, a shareInfoUrl string that is empty by default, and an
 * optional raw Gson JsonObject; the codes are ERROR_OTHER 500 and ERROR_SHARE_CANCEL 501.
 */
package com.bramenia.android.common.webview.bean

import com.google.gson.JsonObject
import com.bramenia.android.common.webview.base.JsBridgeBean

data class ShowShareWindowBean(
    val types: List<SharePlatform>? = null,
    val shareInfoUrl: String = "",
    val shareInfoJson: JsonObject? = null
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 500
        const val ERROR_SHARE_CANCEL = 501
    }
}
