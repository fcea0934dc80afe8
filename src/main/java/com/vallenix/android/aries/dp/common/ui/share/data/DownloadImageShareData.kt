/*
 * Share payload that carries the file path of an image to download.
 */
package com.vallenix.android.aries.dp.common.ui.share.data

import com.vallenix.android.solar.shareInterface.IShareData

class DownloadImageShareData(val imagePath: String) : IShareData
