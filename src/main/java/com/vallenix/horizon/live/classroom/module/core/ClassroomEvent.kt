/*
 * Defines the closed set of events the classroom can emit: signals that carry no data are
 * singleton data objects, and two error events carry codes and context. Because the interface is
 * sealed, a when over ClassroomEvent can be exhaustive without an else branch.
 */
package com.vallenix.horizon.live.classroom.module.core

import com.vallenix.horizon.live.classroom.logger.ClassroomErrorCode
import com.vallenix.horizon.live.classroom.logger.EnterRoomMonitorSection
import com.velvovan.engine.api.YLRoomErrorInfo

sealed interface ClassroomEvent {
    data object ServerReadyEvent : ClassroomEvent
    data object AgentConnectingEvent : ClassroomEvent
    data object AgentConnectedEvent : ClassroomEvent
    data object RetryConnectEvent : ClassroomEvent
    data object PauseStartEvent : ClassroomEvent
    data object PauseEndEvent : ClassroomEvent
    data object ReconnectingTimeoutEvent : ClassroomEvent
    data object ClassOverEvent : ClassroomEvent

    data class AgentConnectionError(
        val code: Int,
        val subcode: Int,
        val failReason: Int,
    ) : ClassroomEvent {
        /**
         * Copies code, subcode and failReason one by one from the engine's error info, so the
         * event holds plain ints rather than the engine object.
         */
        constructor(error: YLRoomErrorInfo) : this(
            code = error.code,
            subcode = error.subcode,
            failReason = error.failReason
        )
    }

    data class RoomError(
        val errorCode: ClassroomErrorCode,
        val enterRoomSection: EnterRoomMonitorSection,
        val subErrorCode: Int?,
        val errorMessage: String?,
        val extraParams: Map<String, Any>?
    ) : ClassroomEvent
}
