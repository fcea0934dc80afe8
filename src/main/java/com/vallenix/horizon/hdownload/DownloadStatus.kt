package com.vallenix.horizon.hdownload

/**
 * Possible states of a single download.
 */
enum class DownloadStatus {
    IDLE,           // 初始状态
    DOWNLOADING,    // 下载中
    PAUSED,         // 已暂停
    COMPLETED,      // 下载完成
    CANCELED,       // 已取消
    ERROR           // 下载错误
}
