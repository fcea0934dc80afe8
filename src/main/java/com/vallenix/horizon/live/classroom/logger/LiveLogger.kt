package com.vallenix.horizon.live.classroom.logger

import clog.ClogLogger
import com.vallenix.horizon.base.service.ILiveInfo

/**
 * The live room's events about the non-owner voice toast.
 */
class LiveLogger(private val liveInfo: ILiveInfo) {

    fun nonOwnerVoiceToastShown() = log("/event/RoomPage/nonOwnerVoiceToast/show")

    fun nonOwnerVoiceToastManageClicked() = log("/event/RoomPage/nonOwnerVoiceToast/manage")

    private fun log(path: String) {
        ClogLogger.log3(path, mapOf("roomId" to (liveInfo.getRoomId() ?: "")))
    }
}
