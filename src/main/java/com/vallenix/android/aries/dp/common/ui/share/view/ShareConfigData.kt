/*
 * Share panel settings: page name, channels, orientation, title, whether to show a cancel option,
 * and optional log parameters.
 */
package com.vallenix.android.aries.dp.common.ui.share.view

import com.vallenix.android.aries.dp.common.service.data.BaseData
import com.vallenix.android.aries.dp.common.ui.share.ShareChannel

data class ShareConfigData(
    val pageName: String = "",
    val channels: List<ShareChannel> = listOf(),
    val showMode: ShowMode = ShowMode.PORTRAIT,
    val titleStr: String = "",
    var needCancel:Boolean = false,
    var logConfig: Map<String, Any>? = null,
) : BaseData()
