/*
 * Declares a multipart image upload returning an UploadImageResult; createService builds the proxy
 * through the provider's network service on the shared base URL.
 */
package com.vallenix.horizon.user_center.network

import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import app.config3.ApiUrls
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface UploadImageApiService {

    /**
     * No leading slash, so the path resolves relative to the base URL's path.
     */
    @POST("android/ape/images")
    suspend fun uploadImage(@Body image: MultipartBody): Response<UploadImageResult>?

    companion object {
        fun createService(): UploadImageApiService {
            val provider: IDPNetService = DPServiceProvider.getInstance<IDPNetService>()
            val apiBaseUrl = ApiUrls.apeApiBaseUrl
            return provider.createServiceWithPure(apiBaseUrl, UploadImageApiService::class.java)
        }
    }
}
