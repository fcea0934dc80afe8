/*
 * Inputs for a WeChat timeline web page share; the title, description and thumbnail are optional.
 */
package com.vallenix.android.solar.share.wechat

import android.graphics.Bitmap
import com.vallenix.android.solar.shareInterface.IShareData

class WeChatTimeLineTextShareData(
    val title: String?,
    val description: String?,
    val webpageUrl: String,
    val thumbImage: Bitmap?
) : IShareData
