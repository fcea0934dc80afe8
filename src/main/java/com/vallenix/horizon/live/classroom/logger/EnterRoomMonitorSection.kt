package com.vallenix.horizon.live.classroom.logger

/**
 * 需要上报Section的事件
 */
enum class EnterRoomMonitorSection(val logEventName: String) {
    /**
     * 房间页的初始化请求
     */
    Request("request"),

    /**
     * AIAgent部分
     */
    AIAgent("ai-agent"),

    /**
     * 网页课件初始化
     */
    H5Room("h5-room"),

    /**
     * Cocos2dx部分
     */
    Cocos2dx("cocos-2dx"),

    /**
     * Cocos Creator部分
     */
    CocosCreator("cocos-creator"),

    /**
     * 服务端ack返回的时间
     */
    ServerAck("server-ack"),
}
