/*
 * Turns a resource URL into a download request for the player downloader and resumes that request
 * right after queuing it. pauseAll hands pausing over to that same downloader.
 */
package com.vallenix.horizon.predownload

import com.vallenix.engine.playerv2.YLPlayerDownloadRequest
import com.vallenix.engine.playerv2.YLPlayerDownloaderV2

class ResourceDownloader {

    /**
     * 下载资源
     */
    fun startDownload(resourceUrl: String) {
        val downloadRequest = YLPlayerDownloadRequest()
        downloadRequest.path = resourceUrl
        // Every request built here has enableEvicted set to false.
        downloadRequest.enableEvicted = false
        YLPlayerDownloaderV2.addDownloadRequest(downloadRequest)
        YLPlayerDownloaderV2.resume(downloadRequest)
    }

    /**
     * 暂停所有下载
     */
    fun pauseAll() {
        YLPlayerDownloaderV2.pauseAll()
    }
}
