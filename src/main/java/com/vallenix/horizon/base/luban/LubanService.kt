/*
 * Retrofit endpoints that query the config service for the room connection config and the
 * quickEnvConfig entry, each parsed into its own response type.
 */
package com.vallenix.horizon.base.luban

import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.horizon.base.luban.data.QuickEnvConfig
import com.vallenix.horizon.base.luban.data.RoomConfigResponse
import retrofit2.http.GET

interface LubanService {

    @NotNullAndValid
    @GET("/horizon-luban/android/queryConfig?ns=horizon_client&key=room_connection_config")
    suspend fun getRoomConfig(): RoomConfigResponse

    @NotNullAndValid
    @GET("/horizon-luban/android/queryConfig?ns=demo_class_list&key=quickEnvConfig")
    suspend fun getQuickEnvConfig(): QuickEnvConfig
}
