/*
 * Describes one downloadable resource: its source url and package, download and unzip progress and
 * state, retry count, error texts and where it sits on disk. zipPath and unZipPath are computed on
 * each read from rootPath, a folder segment and the type.
 */
package com.vallenix.android.aries.dp.common.bussiness.cocos.data

import com.vallenix.android.aries.dp.common.service.data.BaseData as BaseCacheData
import android.net.Uri

open class ResourceData(
    var businessType: String = "",
    var type: String = "", // 唯一标识 zip unzip eg
    var rawUrl: String = "",
    var downloadProgress: Float = 0.0f,
    var downloadDuration: Long = 0,
    var unzipProgress: Long = 0,
    var expectedContentLength: Float = 0.0f,
    var state: ResourceState = ResourceState.IDLE,
    var retryCount: Int = 0,
    var cocosId: String = "",
    var strategy: Strategy = Strategy.MAJOR,
    // 放置位置
    var placement: Placement = Placement.NORMAL,
    // 用途
    var purpose: Purpose = Purpose.CARELESS,
    var rootPath: String = "",
    var handled: Boolean = false,
    var downloadError: String = "",
    var unzipError: String = "",
) : BaseCacheData() {
    var isDownloadedBeforeEnterRoom: Boolean = false
    val PARENT_FILE_PATH_V2 = "/cocosv2"
    val PARENT_FILE_PATH_ZIP = "/zip/"
    val PARENT_FILE_PATH_UNZIP = "/unzip/"
    var fileSize: Long = -1

    private fun getPath(type: String, secondPath: String): String {
        val chars = type.toCharArray()
        // Subtracting 32 makes a lowercase ASCII first letter uppercase: for type "zip" and
        // rootPath "/data", zipPath is "/data/zip/Zip". Other first characters are shifted as
        // well, and an empty type throws on index 0.
        chars[0] -= 32
        val firstCap = String(chars)
        return rootPath + secondPath + firstCap
    }

    /**
     * Takes the last path segment up to its first dot, so ".../b.tar.gz" gives "b". A url with no
     * segment gives "".
     */
    val resFileName: String
        get() = Uri.parse(rawUrl).lastPathSegment?.split(".")?.get(0)?:""

    val zipPath: String
        get() = getPath(type, PARENT_FILE_PATH_ZIP)

    val unZipPath: String
        get() = getPath(type, PARENT_FILE_PATH_UNZIP)
}
