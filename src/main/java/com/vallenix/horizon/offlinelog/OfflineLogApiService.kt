package com.vallenix.horizon.offlinelog

import com.vallenix.horizon.base.extensions.hostConfig
import com.vallenix.horizon.base.extensions.serviceProvider
import retrofit2.http.GET

interface OfflineLogApiService {

    @GET("/horizon-tools/android/user-log-upload-config/check")
    suspend fun check(): Boolean

    companion object ServiceFactory {
        /**
         * Builds a new service on every call, reading hostConfig().baseUrl at that moment.
         */
        fun create(): OfflineLogApiService {
            return serviceProvider().createService(hostConfig().baseUrl, OfflineLogApiService::class.java)
        }
    }
}
