/*
 * Service contract exposing the room configuration and a suspending refresh of it.
 */
package com.vallenix.horizon.base.luban

import com.vallenix.android.aries.dp.service.iinterface.IDPService
import app.classroom.config.RoomConfig

interface ILuban: IDPService {
    val roomConfig: RoomConfig

    suspend fun updateConfigs()
}
