package com.vallenix.android.aries.dp.common.bussiness.cocos.download

import java.io.File

/**
 * In Done and Error, duration is private, so outside code sees it only through equals, hashCode
 * and toString.
 */
sealed class DownloadResult {

    /**
     * 下载开始
     *
     * @param length 长度
     */
    data class DownloadStart(val length: Long) : DownloadResult()

    /**
     * 下载进度
     *
     * @param progress 进度
     */
    data class DownloadProgress(val progress: Float) : DownloadResult()

    /**
     * 下载成功
     *
     * @param duration 所用时间
     * @param file 下载文件
     * @param isAlreadyDownloaded 是否已经下载过了
     */
    data class DownloadDone(private val duration: Long, val file: File, val isAlreadyDownloaded: Boolean = false) : DownloadResult()

    /**
     * MD5校验
     */
    data class DownloadMd5Check(val localMd5: String, val netMd5: String, val success: Boolean) : DownloadResult()

    /**
     * 下载失败
     *
     * @param duration 所用时间
     * @param throwable 错误
     */
    data class DownloadError(private val duration: Long, val throwable: Throwable) : DownloadResult()
}
