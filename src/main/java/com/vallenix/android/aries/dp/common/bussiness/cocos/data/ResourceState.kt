package com.vallenix.android.aries.dp.common.bussiness.cocos.data

/**
 * 资源配置的状态
 */
enum class ResourceState(val type: Int) {
    // 空闲
    IDLE(1),

    // 下载中
    DOWNLOADING(2),

    // 下载完成
    DOWNLOAD_DONE(3),

    // 解压中
    UN_ZIPPING(4),

    // 下载错误
    DOWNLOAD_ERROR(5),

    // 解压错误
    UN_ZIP_ERROR(6),

    // 下载解压完成
    DONE(7)
}
