/*
 * Holds an upload flag and a float rect, with equals and hashCode overridden so instances match by
 * array contents; error codes run 600 to 603.
 */
package com.bramenia.android.common.webview.bean

import com.bramenia.android.common.webview.base.JsBridgeBean

data class CaptureBean(
    val upload: Boolean = false,
    val rect: FloatArray = floatArrayOf()
) : JsBridgeBean() {

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Class comparison, not an is-check, so subclass instances never compare equal.
        if (javaClass != other?.javaClass) return false

        other as CaptureBean

        if (upload != other.upload) return false
        if (!rect.contentEquals(other.rect)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = upload.hashCode()
        // Uses the content hash so equal arrays give equal hash codes.
        result = 31 * result + rect.contentHashCode()
        return result
    }

    companion object ErrorCode {
        const val ERROR_OTHER = 600
        const val ERROR_INVALID_RECT = 601
        const val ERROR_CAPTURE_FAIL = 602
        const val ERROR_UPLOAD_FAIL = 603
    }
}
