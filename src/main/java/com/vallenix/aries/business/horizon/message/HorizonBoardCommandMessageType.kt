/*
 * Message-level command kinds, each tied to a fixed integer value from 0 to 2.
 */
package com.vallenix.aries.business.horizon.message

enum class HorizonBoardCommandMessageType(val value: Int) {
    // 不知道的指令
    BOARD_COMMAND_UNKNOWN(0),
    // 正常指令
    BOARD_COMMAND_NORMAL(1),
    // 打断指令（立刻执行）
    BOARD_COMMAND_IMMEDIATE_RUN(2),
}
