/*
 * Sends one classroom error event. The fields are the code, its error type, whether the user was
 * in the classroom, a sub-code and the message, all as strings, with the message sent empty when
 * null.
 */
package com.vallenix.horizon.live.classroom.logger

import com.vallenix.horizon.base.extensions.getCLogger

class RoomErrorLogger {
    private val logger = getCLogger()

    fun reportError(
        errorCode: ClassroomErrorCode,
        inClassRoom: Boolean,
        subErrorCode: Int,
        errorMessage: String?
    ) {
        logger.log(
            mapOf(
                "errorCode" to errorCode.code.toString(),
                "errorType" to errorCode.errorType,
                "inClassRoom" to inClassRoom.toString(),
                "subErrorCode" to subErrorCode.toString(),
                "errorMessage" to (errorMessage ?: "")
            ),
            "/key/room/error"
        )
    }
}
