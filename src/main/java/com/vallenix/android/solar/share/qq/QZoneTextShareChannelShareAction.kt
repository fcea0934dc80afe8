/*
 * Defers a QZone text share: it holds the data and callback until invoked with an Activity, then
 * forwards title, summary, target and thumb URLs to QQShareUtil.shareQZoneText.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import sharecallback.ShareCallback

internal class QZoneTextShareChannelShareAction(
    private val shareData: QZoneTextShareData,
    private val shareCallback: ShareCallback,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        QQShareUtil.shareQZoneText(
            activity,
            shareData.title,
            shareData.summary,
            shareData.targetUrl,
            shareData.thumbUrl,
            shareCallback
        )
    }
}
