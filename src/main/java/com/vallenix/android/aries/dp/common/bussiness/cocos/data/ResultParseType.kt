package com.vallenix.android.aries.dp.common.bussiness.cocos.data

/**
 * 获取业务端返回的信息解析结果
 */
enum class ResultParseType(val value: Int) {
    /**
     * 下载开始
     */
    DOWN_LOAD_START(0),

    /**
     * 下载成功
     */
    DOWN_LOAD_SUCCESS(1),

    /**
     * 下载失败
     */
    DOWN_LOAD_FAIL(3),

    /**
     * 解压缩成功
     */
    UNZIP_SUCCESS(4),

    /**
     * 解压失败
     */
    UNZIP_FAIL(5),

    /**
     * cocos 资源校验成功
     */
    MD5_CHECK_SUCCESS(6),

    /**
     * cocos 资源校验失败
     */
    MD5_CHECK_FAIL(7),

    /**
     * cocos 包解析开始
     */
    COCOS_PARSE_START(8),

    /**
     * COCOS 包解析完成
     */
    COCOS_PARSE_COMPLETION(9),

    /**
     * cocos 单次解析进度
     */
    COCOS_PARSE_COMPLETION_NEW(10)
}
