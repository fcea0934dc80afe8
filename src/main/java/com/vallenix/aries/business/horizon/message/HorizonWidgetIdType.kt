/*
 * Gives each widget id kind an integer from 0 to 5, with `UNKNOWN(0)` as the default and
 * `FORWARD(1)` for server-forwarded messages.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonWidgetIdType(val value: Int) {
    /**
     * 默认
     */
    UNKNOWN(0),

    /**
     * 服务端转发消息
     */
    FORWARD(1),

    /**
     * 音频控制
     */
    AUDIO_CONTROL(2),

    /**
     * 接收房间快照
     */
    ROOM_SNAPSHOT(3),

    /**
     * 服务端房间快照
     */
    ROOM_SNAPSHOT_SERVER(4),

    /**
     * 教学工具
     */
    TEACHING_TOOL(5),
}
