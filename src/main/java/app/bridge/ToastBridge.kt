/*
 * Implements UrlOpener's openUrl by showing the given text as a toast.
 */
package app.bridge

import android.content.Context

import app.util2.ToastUtils

class ToastBridge : UrlOpener {
    override fun openUrl(context: Context, text: String) {
        ToastUtils.showToast(context, text)
    }
}
