/*
 * Inputs for a WeChat web page share; the title, description and thumbnail Bitmap are optional.
 */
package com.vallenix.android.solar.share.wechat

import android.graphics.Bitmap
import com.vallenix.android.solar.shareInterface.IShareData

class WeChatTextShareData(
    val title: String?,
    val description: String?,
    val webpageUrl: String,
    val thumbImage: Bitmap?
) : IShareData
