package com.vallenix.android.aries.dp.base.lib.helper

/**
 * description: 下载进度状态
 */
enum class DownloadState {
    /**
     * Declaration order fixes the ordinals, NORMAL 0 through SUCCESS 3.
     */
    NORMAL, // 默认状态
    ERROR, // 发生了错误
    RUNNING, // 下载中
    SUCCESS // 下载完成
}
