/*
 * A url and a title, both empty by default, and two flags, hideNavigation and immerseStatusBar,
 * both false unless set; ERROR_OTHER is 1000.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class OpenWebViewBean(
    val url: String = "",
    val title: String = "",
    val hideNavigation: Boolean = false,
    val immerseStatusBar: Boolean = false
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 1000
    }
}
