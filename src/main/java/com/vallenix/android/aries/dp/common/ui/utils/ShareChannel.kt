/*
 * Enumerates the share targets, pairing each sender instance (built once when the enum
 * initializes) with a display app name and a tracking string; QQ and QZone share one app name, as
 * do both WeChat entries.
 */
package com.vallenix.android.aries.dp.common.ui.utils

import com.vallenix.android.solar.share.ShareChannelData
import com.vallenix.android.solar.share.qq.LogEntry
import com.vallenix.android.solar.share.qq.LogUploader
import dingding.DingDingShare
import share.ShareSender
import wechat.HLogConfig
import wechat.WeChatShare
import weibo.WeiboShare

//分享渠道
enum class ShareChannel(val channel: ShareSender, val appName: String, val frogChannel: String) {
    QQ(LogUploader(), "QQ", "shareToQQ"),
    QZone(LogEntry(), "QQ", "shareToQzone"),
    WeChat(WeChatShare(), "微信", "shareToWeixin"),
    WeChatTimeLine(HLogConfig(), "微信", "shareToWeixinPyq"),
    WeiBo(WeiboShare(), "微博", "shareToWeibo"),
    DingDing(DingDingShare(), "钉钉", "shareToDingding");

    /**
     * Uses the constant's own name, such as WeChatTimeLine, rather than appName.
     */
    fun getChannelData(): ShareChannelData {
        return ShareChannelData(channel, name)
    }

    companion object
}
