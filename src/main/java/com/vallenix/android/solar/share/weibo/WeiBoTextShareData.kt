package com.vallenix.android.solar.share.weibo

import com.vallenix.android.solar.shareInterface.IShareData

/**
 * 文字
 */
class WeiBoTextShareData(val text: String) : IShareData
