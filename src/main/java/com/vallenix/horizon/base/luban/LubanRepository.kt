/*
 * Caches the remote room configuration in the setting preferences. updateRoomConfig fetches it
 * from LubanService on the IO dispatcher and saves every field on success. readLocalRoomConfig
 * reads the fields back, with defaults for absent keys, and getRoomConfig maps that result to a
 * RoomConfig, so reads never touch the network.
 */
package com.vallenix.horizon.base.luban

import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.luban.data.RoomConfigResponse
import app.classroom.config.RoomConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog

class LubanRepository {

    companion object {
        private const val ROOM_APP_VERSION = "setting.luban.room.protocolVersion"
        private const val ROOM_CREATOR_OFFLINE = "setting.luban.room.creatorOffline"
        private const val ANDROID_HANDWRITING_QUALITY = "setting.luban.handwriting.quality"
        private const val ROOM_CLASS_LIST_PARTIAL_REFRESH = "setting.class_lis.partial_refresh"

        /**
         * Default for an absent protocol version; getRoomConfig turns this value into null whether
         * it was stored or defaulted.
         */
        private const val NO_VALUE_INT = -1
        private const val DEFAULT_HANDWRITING_QUALITY = 30
    }

    private val service: LubanService = LubanServiceProvider.getLubanService()

    fun getRoomConfig(): RoomConfig {
        val configResponse = readLocalRoomConfig()
        // For example, a stored version 3 gives protocolVersion 3, while an absent key reads as -1
        // and gives null; the other three fields pass through unchanged.
        return RoomConfig(
            protocolVersion =
                configResponse.newProtocolVersion.takeIf {
                    it != NO_VALUE_INT
                },
            isCreatorOffline =
                configResponse.isCreatorOffline,
            handWritingQuality =
                configResponse.androidHandWritingQuality,
            classListPartialRefresh = configResponse.classListPartialRefresh,
        )
    }

    fun readLocalRoomConfig(): RoomConfigResponse {
        val appVersion =
            HorizonBasePrefStore.settingPreference.getInt(
                ROOM_APP_VERSION,
                NO_VALUE_INT,
            )

        // An absent key reads as true here and for the class-list flag below; handwriting quality
        // falls back to 30.
        val isCreatorOffline =
            HorizonBasePrefStore.settingPreference.getBoolean(
                ROOM_CREATOR_OFFLINE,
                true,
            )

        val handwritingQuality =
            HorizonBasePrefStore.settingPreference.getInt(
                ANDROID_HANDWRITING_QUALITY,
                DEFAULT_HANDWRITING_QUALITY,
            )

        val classListPartialRefresh =
            HorizonBasePrefStore.settingPreference.getBoolean(
                ROOM_CLASS_LIST_PARTIAL_REFRESH,
                true,
            )
        return RoomConfigResponse(
            newProtocolVersion = appVersion,
            isCreatorOffline = isCreatorOffline,
            androidHandWritingQuality = handwritingQuality,
            classListPartialRefresh = classListPartialRefresh,
        )
    }

    fun saveLocalRoomConfig(roomConfigResponse: RoomConfigResponse,) {
        // All four values go through one editor; commit writes them synchronously, and
        // updateRoomConfig calls this on Dispatchers.IO.
        HorizonBasePrefStore.settingPreference.edit().apply {
            putInt(
                ROOM_APP_VERSION,
                roomConfigResponse.newProtocolVersion,
            )

            putBoolean(
                ROOM_CREATOR_OFFLINE,
                roomConfigResponse.isCreatorOffline,
            )

            putInt(
                ANDROID_HANDWRITING_QUALITY,
                roomConfigResponse.androidHandWritingQuality,
            )

            putBoolean(
                ROOM_CLASS_LIST_PARTIAL_REFRESH,
                roomConfigResponse.classListPartialRefresh,
            )
        }.commit()
    }

    /**
     * Yields success with the fetched config after saving it, or failure after logging a warning,
     * leaving the stored values as they were.
     */
    suspend fun updateRoomConfig(): Result<RoomConfigResponse> {
        return withContext(Dispatchers.IO) {
            // 取消异常继续抛出，其它异常作为失败结果返回
            val result =
                try {
                    Result.success(service.getRoomConfig())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    Result.failure(e)
                }
            // Both calls return the same Result, so the original result is what withContext
            // returns.
            result.onSuccess {
                saveLocalRoomConfig(it)
            }.onFailure {
                AppLog.logWarn("Luban", "update room config error", it)
            }
        }
    }
}
