/*
 * Retrofit calls for region data: the first reads a URL string, and the second loads a RegionInfo
 * tree from it, with @Url overriding the base URL.
 */
package com.vallenix.horizon.user_center.network

import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import app.config3.ApiUrls
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

interface RegionApiService {

    /**
     * A leading slash resolves from the host root, dropping any path on the base URL.
     */
    @GET("/vallenix-region/api/regions")
    suspend fun getRegionsUrl(): Response<String>?

    @GET
    suspend fun getRegionInfo(@Url regionsUrl: String): Response<RegionInfo>?

    companion object {
        fun createService(): RegionApiService {
            val provider: IDPNetService = DPServiceProvider.getInstance<IDPNetService>()
            val apiBaseUrl = ApiUrls.apeApiBaseUrl
            return provider.createServiceWithPure(apiBaseUrl, RegionApiService::class.java)
        }
    }
}
