/*
 * Holds an imagePath and an imageUrl, each empty by default, and four codes: 2700 other, 2701 no
 * permission, 2702 download failure and 2703 save failure.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class SaveImageToAlbumBean(
    val imagePath: String = "",
    val imageUrl: String = ""
) : JsBridgeBean() {
    companion object ErrorCode {
        const val ERROR_OTHER = 2700
        const val ERROR_NO_PERMISSION = 2701
        const val ERROR_DOWNLOAD_FAIL = 2702
        const val ERROR_SAVE_FAIL = 2703
    }
}
