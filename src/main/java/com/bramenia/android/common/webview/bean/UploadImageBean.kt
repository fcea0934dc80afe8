/*
 * A localPath and a showProgressTips flag that defaults to true; Java callers reach the flag's
 * getter as isShowProgressTips. ERROR_OTHER is 1700.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class UploadImageBean(
    val localPath: String = "",
    @get:JvmName("isShowProgressTips")
    val showProgressTips: Boolean = true
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1700
    }
}
