package com.vallenix.horizon.live.classroom.logger

/**
 * SectionMonitor里需要监听的时序节点
 */
enum class EnterRoomMonitorTimePoint {

    /**
     * 开始加载包括web资源、cocos资源等
     */
    StartLoad,

    /**
     * 加载页面完成
     */
    LoadUrlSuccess,

    /**
     * 初始化完成
     */
    IsReady,

    /**
     * [creator]加载creator
     */
    LoadCreator,

    /**
     * h5-room部分，向课件传递了房间信息
     */
    PassRoomInfo,

    /**
     * cocos展示了IP老师
     */
    DisplayIpTeacher
}
