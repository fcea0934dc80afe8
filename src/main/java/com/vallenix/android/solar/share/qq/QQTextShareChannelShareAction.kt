/*
 * Defers a QQ text share: it keeps the data and callback, and when invoked with an Activity it
 * passes title, summary, target and thumb URLs to QQShareUtil.shareQqText.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import sharecallback.ShareCallback

internal class QQTextShareChannelShareAction(
    private val shareData: QQTextShareData,
    private val shareCallback: ShareCallback,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        QQShareUtil.shareQqText(
            activity,
            shareData.title,
            shareData.summary,
            shareData.targetUrl,
            shareData.thumbUrl,
            shareCallback
        )
    }
}
