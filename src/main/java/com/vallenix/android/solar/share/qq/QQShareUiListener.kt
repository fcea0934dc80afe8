/*
 * Adapts QQ's IUiListener events onto a ShareCallback. A cancel becomes onCancel, and any
 * completion becomes onSuccess without its response being read. An error is wrapped as ShareError
 * around the UiError.
 */
package com.vallenix.android.solar.share.qq

import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError
import sharecallback.ShareCallback
import sharecallback.ShareError

class QQShareUiListener(channelShareCallback: ShareCallback) : IUiListener {
    var shareCallback: ShareCallback = channelShareCallback

    override fun onCancel() {
        shareCallback.onCancel()
    }

    override fun onComplete(response: Any?) {
        shareCallback.onSuccess()
    }

    override fun onError(error: UiError?) {
        shareCallback.onError(ShareError(error))
    }

    override fun onWarning(code: Int) {
        // Warnings are ignored.
    }
}
