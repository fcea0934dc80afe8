/*
 * Defines the closed set of states a classroom room can be in: six ongoing states, plus a
 * TerminalState branch (Error with its error code, Kicked, PauseTimeout, ClassOver) that ends the
 * room's lifecycle. Because the interface is sealed, every when over these states must cover each
 * case or fall through to else.
 */
package com.vallenix.horizon.live.classroom.module.core

import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode

/**
 * 房间状态机
 * 精简为独立的状态，事件作为参数传递
 */
sealed interface RoomState {

    // ========== 主要状态 ==========

    /** 进入房间中 */
    data object EnteringRoom : RoomState {
        override fun toString(): String {
            return "EnteringRoom"
        }
    }

    /** 服务器就绪 */
    data object ServerReady : RoomState {
        override fun toString(): String {
            return "ServerReady"
        }
    }

    /** 重连中 */
    data object Reconnecting : RoomState {
        override fun toString(): String {
            return "Reconnecting"
        }
    }

    /** 暂停 */
    data object Pause : RoomState

    /** 已重连 */
    data object Reconnected : RoomState {
        override fun toString(): String {
            return "Reconnected"
        }
    }

    /** 已断开（重试中） */
    data object Disconnected : RoomState {
        override fun toString(): String {
            return "Disconnected"
        }
    }

    /**
     * Marker for end states: once the machine reaches any state under this interface,
     * resolveNextState returns that same state for every later event.
     */
    sealed interface TerminalState : RoomState

    /** 错误（终止状态） */
    data class Error(val errorCode: ClassroomErrorCode) : TerminalState

    /** 被踢出（终止状态） */
    data object Kicked : TerminalState {
        override fun toString(): String {
            return "Kicked"
        }
    }

    /** 暂停超时（终止状态） */
    data object PauseTimeout : TerminalState {
        override fun toString(): String {
            return "PauseTimeout"
        }
    }

    /** 课程结束（终止状态） */
    data object ClassOver : TerminalState {
        override fun toString(): String {
            return "ClassOver"
        }
    }

}
