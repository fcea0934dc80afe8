/*
 * Pairs a LogUploader, used as the share channel, with a channel name.
 */
package com.vallenix.android.solar.share

import uploader.LogUploader

class ShareChannelData(
    val shareChannel: LogUploader,
    val channelName: String
)
