/*
 * Implements ILuban by delegating to a lazily created LubanRepository: roomConfig rereads the
 * stored settings on each access, and updateConfigs fetches and stores fresh ones.
 */
package com.vallenix.horizon.base.luban

import android.content.Context
import app.classroom.config.RoomConfig

/**
 * @suppress
 */
class LubanImpl: ILuban {
    private val repository: LubanRepository by lazy {
        LubanRepository()
    }

    override fun init(context: Context) {
    }

    override suspend fun updateConfigs() {
        repository.updateRoomConfig()
    }

    override val roomConfig: RoomConfig
        get() = repository.getRoomConfig()
}
