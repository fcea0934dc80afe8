/*
 * Inputs for a WeChat file share; the name and length limit are optional.
 */
package com.vallenix.android.solar.share.wechat

import com.vallenix.android.solar.shareInterface.IShareData
import java.io.File

class WeChatFileShareData(
    val fileName: String?,
    val file: File,
    val fileLengthLimit: Int? = null
) : IShareData
