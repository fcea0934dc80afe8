/*
 * The var fields are filled in while downloading, and the getters only rename them. For example,
 * totalCount 10 with 3 fetched this time gives completeNum 10 and downloadNum 3.
 */
package com.vallenix.horizon.live.classroom.resource_download

/**
 * What a room's resource download came to: every resource counts toward the complete figures,
 * only those fetched this time toward the download figures.
 */
data class DownloadInfo(
    val totalCount: Int = 0,
    var downloadedBytes: Long = 0,
    var downloadedCount: Int = 0,
    var downloadedThisTimeBytes: Long = 0,
) {
    val completeSize: Long get() = downloadedBytes
    val downloadSize: Long get() = downloadedThisTimeBytes
    val completeNum: Int get() = totalCount
    val downloadNum: Int get() = downloadedCount
}
