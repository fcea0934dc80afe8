/*
 * Each share fills a Bundle with the Tencent SDK's keys for one kind of share. It then hands the
 * Bundle to a Tencent instance built from the configured app id and wraps the ShareCallback in a
 * QQShareUiListener, which carries the result back. The app id is read from QQShareConfigProvider
 * on every share, so the config must be set before the first one. All methods take the activity
 * that launches QQ.
 */
package com.vallenix.android.solar.share.qq

import android.app.Activity
import android.os.Bundle
import com.tencent.connect.share.QQShare
import com.tencent.connect.share.QzonePublish
import com.tencent.connect.share.QzoneShare
import com.tencent.tauth.Tencent
import sharecallback.ShareCallback

/**
 * QQ分享：把分享内容交给手机 QQ，结果经 QQShareUiListener 回到 shareCallback
 */
object QQShareUtil {

    /**
     * The instance gets the application context, while each share call gets the activity itself.
     */
    private fun tencent(activity: Activity): Tencent =
        Tencent.createInstance(QQShareConfigProvider.qqShareConfig.appId, activity.applicationContext)

    fun shareQqText(
        activity: Activity,
        title: String,
        summary: String?,
        targetUrl: String,
        thumbUrl: String?,
        shareCallback: ShareCallback
    ) {
        val params = Bundle().apply {
            // The default type is a link card with a title, summary and target url, and thumbUrl
            // supplies the picture. A null summary or thumb is stored as a null entry.
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT)
            putString(QQShare.SHARE_TO_QQ_TITLE, title)
            putString(QQShare.SHARE_TO_QQ_SUMMARY, summary)
            putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl)
            putString(QQShare.SHARE_TO_QQ_IMAGE_URL, thumbUrl)
        }
        tencent(activity).shareToQQ(activity, params, QQShareUiListener(shareCallback))
    }

    fun shareQqImage(activity: Activity, imageAbsolutePath: String, shareCallback: ShareCallback) {
        val params = Bundle().apply {
            putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_IMAGE)
            // QQ image shares send a local file path, not a URL.
            putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imageAbsolutePath)
        }
        tencent(activity).shareToQQ(activity, params, QQShareUiListener(shareCallback))
    }

    fun shareQZoneText(
        activity: Activity,
        title: String,
        summary: String?,
        targetUrl: String,
        thumbUrl: String?,
        shareCallback: ShareCallback
    ) {
        val params = Bundle().apply {
            // Image-and-text is QZone's link share, so title, summary and targetUrl are required
            // here.
            putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT)
            putString(QzoneShare.SHARE_TO_QQ_TITLE, title)
            putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary)
            putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl)
            // QZone takes a list of image URLs. listOfNotNull gives an empty list when thumbUrl is
            // null, rather than a list holding null.
            putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, ArrayList(listOfNotNull(thumbUrl)))
        }
        tencent(activity).shareToQzone(activity, params, QQShareUiListener(shareCallback))
    }

    fun shareQZoneImage(activity: Activity, imageAbsolutePath: String, shareCallback: ShareCallback) {
        val params = Bundle().apply {
            // A mood post publishes the local image, so it goes through publishToQzone rather than
            // shareToQzone.
            putInt(QzonePublish.PUBLISH_TO_QZONE_KEY_TYPE, QzonePublish.PUBLISH_TO_QZONE_TYPE_PUBLISHMOOD)
            putStringArrayList(QzonePublish.PUBLISH_TO_QZONE_IMAGE_URL, arrayListOf(imageAbsolutePath))
        }
        tencent(activity).publishToQzone(activity, params, QQShareUiListener(shareCallback))
    }

    fun shareQZoneMiniProgram(
        activity: Activity,
        title: String?,
        summary: String,
        targetUrl: String,
        path: String,
        appId: String,
        thumbAbsolutePath: String,
        miniprogramType: Int,
        shareCallback: ShareCallback
    ) {
        val params = Bundle().apply {
            putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_MINI_PROGRAM)
            putString(QzoneShare.SHARE_TO_QQ_TITLE, title)
            putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary)
            putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl)
            putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, arrayListOf(thumbAbsolutePath))
            // The mini-program fields use QQShare's keys inside a QZone request.
            putString(QQShare.SHARE_TO_QQ_MINI_PROGRAM_APPID, appId)
            putString(QQShare.SHARE_TO_QQ_MINI_PROGRAM_PATH, path)
            // The type is sent as a string, so 0 becomes "0".
            putString(QQShare.SHARE_TO_QQ_MINI_PROGRAM_TYPE, miniprogramType.toString())
        }
        tencent(activity).shareToQzone(activity, params, QQShareUiListener(shareCallback))
    }
}
