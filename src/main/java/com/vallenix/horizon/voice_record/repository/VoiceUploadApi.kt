/*
 * Declares an HTTP PUT upload call whose whole target URL is given per call, plus a factory that
 * builds it. The factory fetches two services from the shared ServiceRegistry map: the network
 * service and the base URL service. Each is created on first use from its registered
 * implementation class name, initialised with the application context and cached, all under
 * double-checked locking on that map. The network service then builds the interface against the
 * base URL.
 */
package com.vallenix.horizon.voice_record.repository

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import dpservice.ServiceRegistry
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.PUT
import retrofit2.http.Url

interface VoiceUploadApi {

    @PUT
    suspend fun uploadVoiceFile(@Url uploadUrl: String, @Body body: RequestBody): Result<Unit>

    companion object {
        fun create(): VoiceUploadApi {
            // Each service is instantiated from its registered implementation class and initialised on first use
            val netContext: Context = ServiceRegistry.getContext()
            val netKey = IDPNetService::class.java.canonicalName!!.toString()
            // The check without the lock skips locking once the service is cached, and the second
            // check inside the lock stops two threads from both creating an instance.
            if (ServiceRegistry.getServiceMap()[netKey] as IDPService? == null) {
                synchronized(ServiceRegistry.getServiceMap()) {
                    if (ServiceRegistry.getServiceMap()[netKey] == null) {
                        // If no implementation class name is registered for the key, a
                        // DPServiceException is thrown instead of continuing with null.
                        val implName = ServiceRegistry.getImplClassMap()[netKey] as String?
                            ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                        val implClass = Class.forName(implName) as Class<IDPService>
                        val services = ServiceRegistry.getServiceMap()
                        val instance = implClass.newInstance()
                        // The init(Context) method is found by reflection and receives the
                        // application context, so the cached service holds no shorter-lived
                        // context.
                        implClass.getMethod("init", Context::class.java)
                            .invoke(instance, netContext.applicationContext)
                        // The instance is stored only after init returns, so if init throws,
                        // nothing is cached and the next create call tries again.
                        services[netKey] = instance
                    }
                }
            }
            // This cast throws ClassCastException if the registered class does not implement
            // IDPNetService.
            val netService = ServiceRegistry.getServiceMap()[netKey] as IDPNetService

            val baseUrlContext: Context = ServiceRegistry.getContext()
            val baseUrlKey = IBaseUrlService::class.java.canonicalName!!.toString()
            // The base URL service is fetched in the same way, locking on the same shared map.
            if (ServiceRegistry.getServiceMap()[baseUrlKey] as IDPService? == null) {
                synchronized(ServiceRegistry.getServiceMap()) {
                    if (ServiceRegistry.getServiceMap()[baseUrlKey] == null) {
                        val implName = ServiceRegistry.getImplClassMap()[baseUrlKey] as String?
                            ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                        val implClass = Class.forName(implName) as Class<IDPService>
                        val services = ServiceRegistry.getServiceMap()
                        val instance = implClass.newInstance()
                        implClass.getMethod("init", Context::class.java)
                            .invoke(instance, baseUrlContext.applicationContext)
                        services[baseUrlKey] = instance
                    }
                }
            }
            val baseUrlService = ServiceRegistry.getServiceMap()[baseUrlKey] as IBaseUrlService

            // This uses createServiceWithPure, while HomeworkHandWritingApi uses createService.
            return netService.createServiceWithPure(baseUrlService.getBaseUrl(), VoiceUploadApi::class.java)
        }
    }
}
