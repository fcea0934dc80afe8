/*
 * Declares the Retrofit endpoints for the voice profile and builds their implementation from
 * services kept in ServiceRegistry. createApi creates and initialises the network service and the
 * base-URL service on first need, stores each in the registry's service map, then has the network
 * service build a VoiceRecordApi against the current base URL. Every endpoint is a suspend call
 * whose outcome is wrapped in a Result.
 */
package com.vallenix.horizon.voice_record.repository

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.android.aries.dp.net.lib.data.EmptyResponseData
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import dpservice.ServiceRegistry
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface VoiceRecordApi {

    companion object {
        /**
         * If the implementation class name is missing from getImplClassMap, both lookups throw
         * DPServiceException before creating anything; a failing constructor or init call
         * propagates out of createApi.
         */
        fun createApi(): VoiceRecordApi {
            val registry = ServiceRegistry
            // 按需创建并初始化网络服务实现
            val netContext: Context = registry.getContext()
            val netServiceName = IDPNetService::class.java.canonicalName!!.toString()
            // Checked once without the lock so existing services skip synchronizing, then again
            // inside it so a thread that lost the race reuses the stored instance instead of
            // creating a second one.
            if (registry.getServiceMap()[netServiceName] == null) {
                synchronized(registry.getServiceMap()) {
                    if (registry.getServiceMap()[netServiceName] == null) {
                        val implClassName = registry.getImplClassMap()[netServiceName]
                            ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                        // Loaded by reflection, so the class needs a public no-argument
                        // constructor and a public init(Context) method, and must be an IDPService
                        // or the cast throws.
                        val implClass = Class.forName(implClassName)
                        val instances = registry.getServiceMap()
                        val service = implClass.newInstance() as IDPService
                        // The service is stored only after init returns, and receives the
                        // application context rather than registry.getContext().
                        implClass.getMethod("init", Context::class.java)
                            .invoke(service, netContext.applicationContext)
                        instances[netServiceName] = service
                    }
                }
            }
            // Read back from the map because another thread may have created it; the cast throws
            // if the stored object is not an IDPNetService.
            val netService = registry.getServiceMap()[netServiceName] as IDPNetService

            // 按需创建并初始化 BaseUrl 服务实现
            val baseUrlContext: Context = registry.getContext()
            val baseUrlServiceName = IBaseUrlService::class.java.canonicalName!!.toString()
            if (registry.getServiceMap()[baseUrlServiceName] == null) {
                synchronized(registry.getServiceMap()) {
                    if (registry.getServiceMap()[baseUrlServiceName] == null) {
                        val implClassName = registry.getImplClassMap()[baseUrlServiceName]
                            ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                        val implClass = Class.forName(implClassName)
                        val instances = registry.getServiceMap()
                        val service = implClass.newInstance() as IDPService
                        implClass.getMethod("init", Context::class.java)
                            .invoke(service, baseUrlContext.applicationContext)
                        instances[baseUrlServiceName] = service
                    }
                }
            }
            val baseUrlService = registry.getServiceMap()[baseUrlServiceName] as IBaseUrlService
            // The base URL is read once, when createApi runs, and the returned API is built
            // against that value.
            return netService.createService(baseUrlService.getBaseUrl(), VoiceRecordApi::class.java)
        }
    }

    /**
     * Sets the voice to an uploaded file, named by the uploadId from generateUploadVoiceUrl.
     */
    @NotNullAndValid
    @POST("/horizon-profile/android/voice/update/v3")
    suspend fun updateVoice(@Body request: VoiceUpdateRequest): Result<EmptyResponseData>

    /**
     * First step of an upload: supplies the id, URL, method and content type for the file.
     */
    @NotNullAndValid
    @GET("/horizon-profile/android/generate-upload-voice-url")
    suspend fun generateUploadVoiceUrl(): Result<UploadVoiceUrlResponse>

    @NotNullAndValid
    @GET("/horizon-profile/android/voice/audio-url")
    suspend fun getVoiceAudioUrl(): Result<String>
}
