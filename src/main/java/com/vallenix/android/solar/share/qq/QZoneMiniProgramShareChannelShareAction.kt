/*
 * Defers a QZone mini-program share until it is invoked with an Activity.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import sharecallback.ShareCallback

internal class QZoneMiniProgramShareChannelShareAction(
    private val shareData: QZoneMiniProgramShareData,
    private val shareCallback: ShareCallback,
) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        // The named arguments pass fields under different names: webpageUrl goes as targetUrl,
        // miniProgramPath as path, appid as appId, and imageAbsolutePath as thumbAbsolutePath.
        QQShareUtil.shareQZoneMiniProgram(
            activity = activity,
            title = shareData.title,
            summary = shareData.summary,
            targetUrl = shareData.webpageUrl,
            path = shareData.miniProgramPath,
            appId = shareData.appid,
            thumbAbsolutePath = shareData.imageAbsolutePath,
            miniprogramType = shareData.miniprogramType,
            shareCallback = shareCallback
        )
    }
}
