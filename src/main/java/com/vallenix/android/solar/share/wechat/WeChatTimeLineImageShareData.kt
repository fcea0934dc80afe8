/*
 * Wraps the image file for a WeChat timeline image share.
 */
package com.vallenix.android.solar.share.wechat

import com.vallenix.android.solar.shareInterface.IShareData
import java.io.File

class WeChatTimeLineImageShareData(
    val imageFile: File
) : IShareData
