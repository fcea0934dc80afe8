/*
 * Lists the share targets and pairs each one with a channel instance, a drawable icon and a
 * display label. Each constant creates its channel once when the enum initializes, so every caller
 * shares that one instance. channelData wraps the channel together with the constant's name.
 */
package com.vallenix.android.aries.dp.common.ui.share

import com.vallenix.android.solar.share.qq.QQChannel
import com.vallenix.android.solar.share.qq.QQPcChannel
import com.vallenix.android.solar.share.qq.QZoneChannel

import wechat.WeChatChannel
import wechat.WeChatTimeLineChannel

import weibo.WeiBoChannel

import download.DownloadChannel

import channel.IChannel

import com.vallenix.horizon.R.drawable as DrawableRes

import com.vallenix.android.solar.share.ShareChannelData

enum class ShareChannel(
    val channel: IChannel,
    val imageResId: Int,
    val itemName: String,
) {
    QQ(QQChannel(), DrawableRes.aries_base_ic_share_qq, "QQ"),
    QZone(QZoneChannel(), DrawableRes.aries_base_ic_share_qq_zone, "QQ空间"),
    WeChat(WeChatChannel(), DrawableRes.aries_base_ic_share_weixin, "微信"),
    WeChatTimeLine(WeChatTimeLineChannel(), DrawableRes.aries_base_ic_share_weixin_friend, "朋友圈"),
    WeiBo(WeiBoChannel(), DrawableRes.aries_base_common_icon_weibo_circle, "微博"),
    QQPc(QQPcChannel(), DrawableRes.aries_base_ic_share_computer, "我的电脑"),
    Download(DownloadChannel(), DrawableRes.aries_base_ic_share_download, "下载");

    fun channelData(): ShareChannelData {
        // Uses the constant name, such as "WeChatTimeLine", rather than itemName.
        return ShareChannelData(channel, this.name)
    }

    fun resIdData(): Int {
        // Gives the same value as imageResId.
        return imageResId
    }
}
