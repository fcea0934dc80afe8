/*
 * Inputs for a QZone text share; the summary and thumbnail URL may be null.
 */
package com.vallenix.android.solar.share.qq

import com.vallenix.android.solar.shareInterface.IShareData

class QZoneTextShareData(
    val title: String,
    val summary: String?,
    val targetUrl: String,
    val thumbUrl: String?
) : IShareData
