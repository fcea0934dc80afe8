package com.vallenix.android.solar.share.weibo

import android.net.Uri
import com.vallenix.android.solar.shareInterface.IShareData

/**
 *  字符串+图片（一张）
 */
class WeiBoImageShareData(val text: String?, val contentUri: Uri) : IShareData
