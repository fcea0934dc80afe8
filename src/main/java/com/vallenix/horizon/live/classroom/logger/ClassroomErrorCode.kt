package com.vallenix.horizon.live.classroom.logger

/**
 * 课堂错误码
 */
enum class ClassroomErrorCode(val code: Int, val errorType:String) {
    /**
     * Detail API请求失败
     */
    REQUEST_LESSON_DETAIL_FAIL(1000, "detailAPIFailed"),

    /**
     * 不支持协议版本
     */
    PROTOCOL_VERSION_NOT_SUPPORTED(1001, "protocolNotSupported"),

    /**
     * 资源下载错误
     */
    CREATOR_RESOURCE_DOWNLOAD_ERROR(2000, "creatorResourceFailed"),

    /**
     * Webview加载失败
     */
    CREATOR_WEBVIEW_LOAD_FAIL(2001, "creatorWebviewFailed"),

    /**
     * 资源加载失败
     */
    CREATOR_RESOURCE_LOAD_FAIL(2002, "creatorResourceLoadFailed"),


    /**
     * Cocos2dx资源下载失败
     */
    COCOS2DX_RESOURCE_DOWNLOAD_FAIL(3000, "cocos2dxResourceFailed"),

    /**
     * Cocos2dx加载失败
     */
    COCOS2DX_LOAD_FAIL(3001, "cocos2dxLoadFailed"),


    /**
     * H5 Webview 加载失败
     */
    H5_WEBVIEW_LOAD_FAIL(4000, "roomWebviewFailed"),

    /**
     * H5 数据异常
     */
    H5_DATA_EXCEPTION(4001, "roomWebErrorMsg"),

    /**
     * 启动AI Agent失败
     */
    AI_AGENT_START_FAIL(6000, "aiagentStartError"),


    /**
     * AI Agent连接错误
     */
    AI_AGENT_CONNECTION_ERROR(6001, "aiagentConnectError"),

    /**
     * AI Agent连接中
     */
    AI_AGENT_CONNECTING(6002, "aiagentEnteringConnecting"),

    /**
     * 音频录制错误
     */
    ENGINE_AUDIO_RECORD_ERROR(7000, "engineAudioRecordError")
}
