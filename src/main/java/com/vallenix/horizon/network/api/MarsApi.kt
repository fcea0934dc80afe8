package com.vallenix.horizon.network.api

import com.vallenix.horizon.data.version.NewAppVersionVO
import retrofit2.http.GET

interface MarsApi {
    /**
     * Leading slash makes this path replace any base URL path.
     */
    @GET("/tutor-app-version/android/app-versions/current")
    suspend fun getNewAppVersionVO(): NewAppVersionVO?
}
