package com.vallenix.aries.business.horizon.message

/**
 * 退出课程所关联的原因
 */
enum class HorizonExitClassRoomReasonType(val value: Int) {
    /**
     * Value 0 means no reason; actual causes are numbered from 1.
     */
    UNKNOWN_EXIT_REASON(0), // 无

    MANUAL(1), // 主动退出

    CLASS_OVER(2), // 下课

    EXCEPTION(3), // 异常退出
}
