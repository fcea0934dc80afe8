/*
 * Lists client connection kinds, each mapped to an integer code in value; 0 is unknown.
 */
package com.vallenix.aries.business.horizon.message

/**
 * 地平线，客户端连接类型
 */
enum class HorizonClientConnectType(val value: Int) {

    UNKONWN(0),

    /**
     * 进入教室
     */
    ENTER_CLASSROOM(1),

    /**
     * 10秒内重连
     */
    RECONNECT_10S(2),

    /**
     * 10秒之后重连
     */
    RECONNECT_AFTER_10S(3)
}
