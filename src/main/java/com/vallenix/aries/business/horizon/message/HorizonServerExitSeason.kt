package com.vallenix.aries.business.horizon.message

/**
 * 服务端退出的原因
 */
enum class HorizonServerExitSeason(val value: Int) {
    // 未知
    SERVER_EXIT_UNKNOWN(0),
    // 客户端退出
    CLIENT_EXIT(1),
    // 超时
    TIME_OUT(2),
    // 服务端异常
    SERVER_EXCEPTION(3)
}
