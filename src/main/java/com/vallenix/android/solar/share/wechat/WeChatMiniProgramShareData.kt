/*
 * Inputs for a WeChat mini-program share, with the thumbnail as raw bytes; miniprogramType
 * defaults to 0.
 */
package com.vallenix.android.solar.share.wechat

import com.vallenix.android.solar.shareInterface.IShareData

class WeChatMiniProgramShareData(
    val webUrl: String,
    val miniProgramId: String,
    val path: String,
    val title: String,
    val description: String,
    val miniprogramType:Int=0,
    val thumb:ByteArray
) : IShareData
