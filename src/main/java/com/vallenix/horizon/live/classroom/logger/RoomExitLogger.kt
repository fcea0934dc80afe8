/*
 * Logs one room-exit event with the exit type's value and the current room id from the live info.
 * The room id is sent empty when it is null.
 */
package com.vallenix.horizon.live.classroom.logger

import clog.ClogLogger
import com.vallenix.horizon.base.frog.FrogConstants
import com.vallenix.horizon.base.service.ILiveInfo

class RoomExitLogger(private val liveInfo: ILiveInfo) {

    fun reportExit(type: FrogConstants.Room.Exit) {
        val roomId = liveInfo.getRoomId()
        ClogLogger.log3(
            "/event/RoomPage/exit",
            mapOf(
                "roomId" to (roomId ?: ""),
                "room_exit_type" to type.value
            )
        )
    }
}
