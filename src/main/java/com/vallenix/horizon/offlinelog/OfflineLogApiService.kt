package com.vallenix.horizon.offlinelog

import com.vallenix.horizon.base.extensions.getDPNetService
import com.vallenix.horizon.base.extensions.getHostInfo
import retrofit2.http.GET

interface OfflineLogApiService {

    @GET("/horizon-tools/android/user-log-upload-config/check")
    suspend fun check(): Boolean

    companion object ServiceFactory {
        /**
         * Builds a new service on every call, reading getHostInfo().baseUrl at that moment.
         */
        fun create(): OfflineLogApiService {
            return getDPNetService().createService(getHostInfo().baseUrl, OfflineLogApiService::class.java)
        }
    }
}
