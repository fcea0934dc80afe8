/*
 * Carries the absolute file path of the image for a QZone share.
 */
package com.vallenix.android.solar.share.qq

import com.vallenix.android.solar.shareInterface.IShareData

class QZoneImageShareData(val imageAbsolutePath: String) : IShareData
