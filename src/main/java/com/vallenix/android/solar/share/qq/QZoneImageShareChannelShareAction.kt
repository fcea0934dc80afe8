/*
 * Defers a QZone image share: once invoked with an Activity, it sends the image's absolute path
 * and the callback to QQShareUtil.shareQZoneImage.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import sharecallback.ShareCallback

internal class QZoneImageShareChannelShareAction(
    private val shareData: QZoneImageShareData,
    private val shareCallback: ShareCallback,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        QQShareUtil.shareQZoneImage(activity, shareData.imageAbsolutePath, shareCallback)
    }
}
