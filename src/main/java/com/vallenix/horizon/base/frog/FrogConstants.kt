/*
 * Lists the reasons for leaving a classroom; each enum constant carries its string in value, such
 * as classOver for CLASS_OVER.
 */
package com.vallenix.horizon.base.frog

object FrogConstants {

    object Room {

        /**
         * 退出课堂的原因
         */
        enum class Exit(val value: String) {
            MANUAL("manual"), // 主动点返回/退出
            CLASS_OVER("classOver"), // 下课导致
            KICK("kick"), // 踢出
            DISCONNECT("disconnect"), // 断连
            PAUSE("pause"), // 主动点暂离
            PAUSE_TIMEOUT("pauseTimeout"), // 暂离超时
            ERROR("error") // 其它异常
        }
    }
}
