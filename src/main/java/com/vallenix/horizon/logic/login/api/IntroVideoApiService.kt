/*
 * Retrofit endpoints for fetching the intro video and marking it watched. The companion builds an
 * instance from the shared net service, using the base URL supplied by the service provider.
 */
package com.vallenix.horizon.logic.login.api

import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.base.extensions.dpNetService
import retrofit2.http.GET
import retrofit2.http.POST

interface IntroVideoApiService {
    /**
     * A null result is allowed, so callers must handle a missing video.
     */
    @GET("/horizon-class-path/web/android/intro-video")
    suspend fun getIntroVideo(): IntroVideoResponseVO?

    @POST("/horizon-class-path/web/android/intro-video/watched")
    suspend fun markWatched()

    companion object {
        fun createApiService(): IntroVideoApiService = dpNetService
            .createService(DPServiceProvider.getInstance<IBaseUrlService>().getBaseUrl(), IntroVideoApiService::class.java)
    }
}
