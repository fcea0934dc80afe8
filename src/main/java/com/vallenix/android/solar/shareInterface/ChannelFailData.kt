/*
 * Failure reasons that a share channel can report as an IShareFailData.
 */
package com.vallenix.android.solar.shareInterface

import share.IShareFailData

enum class ChannelFailData : IShareFailData {
    NOT_INSTALL,
    VERSION_NOT_COMPATIBLE
}
