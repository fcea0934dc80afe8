/*
 * Keeps the current room id and class id in two volatile fields, so any thread sees the latest
 * write. updateInfo replaces both ids, clear resets both to null, and init does nothing.
 */
package com.vallenix.horizon.live.classroom.service_impl

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.vallenix.horizon.base.service.ILiveInfo

/**
 * 直播信息（roomId、classId）服务的实现
 */
@StabilityInferred(parameters = 0)
class LiveInfoImpl : ILiveInfo {
    @Volatile
    private var _roomId: String? = null

    @Volatile
    private var _classId: String? = null

    override fun getRoomId(): String? = _roomId


    override fun getClassId(): String? = _classId

    override fun init(context: Context) {
    }

    /**
     * The two fields are written one after the other, so a reader on another thread may briefly
     * see the new room id together with the old class id.
     */
    override fun updateInfo(roomId: String?, classId: String?) {
        _roomId = roomId
        _classId = classId
    }

    override fun clear() {
        _roomId = null
        _classId = null
    }
}
