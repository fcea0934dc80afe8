/*
 * Five constants; ShowShareWindowBean's nullable types list is built from them.
 */
package com.bramenia.android.common.webview.bean

/**
 * The share targets a page can name, and that the share list reports as installed.
 */
enum class SharePlatform {
    QQ, QZONE, WECHAT, MOMENTS, WEIBO
}
