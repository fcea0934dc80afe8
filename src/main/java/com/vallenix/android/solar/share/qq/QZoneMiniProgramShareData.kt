/*
 * Inputs for a QZone mini-program share; title is nullable, and both title and miniprogramType
 * have defaults.
 */
package com.vallenix.android.solar.share.qq

import com.vallenix.android.solar.shareInterface.IShareData

class QZoneMiniProgramShareData(
    val title: String? = "",
    val summary: String,
    val webpageUrl: String,
    val miniProgramPath: String,
    val appid: String,
    val imageAbsolutePath: String,
    val miniprogramType: Int= 3
) : IShareData
