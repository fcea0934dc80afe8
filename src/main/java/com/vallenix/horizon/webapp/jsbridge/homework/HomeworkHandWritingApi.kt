/*
 * Declares a POST endpoint that sends a handwriting image for recognition and returns a record id
 * and image URL. A factory builds the endpoint through two services from the shared
 * ServiceRegistry map: the network service and the base URL service. Each is created on first use
 * by reflection from its registered class name, initialised with the application context and
 * cached under double-checked locking on the map. The network service's createService then binds
 * the interface to the base URL.
 */
package com.vallenix.horizon.webapp.jsbridge.homework

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import dpservice.ServiceRegistry
import retrofit2.http.Body
import retrofit2.http.POST

interface HomeworkHandWritingApi {

    /**
     * Because the path starts with "/", Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries.
     */
    @POST("/horizon-class-path/web/android/handwriting/recognition")
    suspend fun recognition(@Body request: HandWritingRecognitionRequest): Result<HandWritingRecognitionResponse>


    companion object {
        fun create(): HomeworkHandWritingApi {
            // Each service is instantiated from its registered implementation class and initialised on first use
            val netContext: Context = ServiceRegistry.getContext()
            val netKey = IDPNetService::class.java.canonicalName!!.toString()
            // The first check avoids the lock once the service is cached, and the recheck inside
            // the lock stops two threads from creating duplicate instances.
            if (ServiceRegistry.getServiceMap()[netKey] as IDPService? == null) {
                synchronized(ServiceRegistry.getServiceMap()) {
                    if (ServiceRegistry.getServiceMap()[netKey] == null) {
                        // A missing implementation mapping ends creation with a
                        // DPServiceException.
                        val implName = ServiceRegistry.getImplClassMap()[netKey] as String?
                            ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                        val implClass = Class.forName(implName) as Class<IDPService>
                        val services = ServiceRegistry.getServiceMap()
                        val instance = implClass.newInstance()
                        // The application context is passed to init through reflection, so the
                        // cached service does not keep a shorter-lived context.
                        implClass.getMethod("init", Context::class.java)
                            .invoke(instance, netContext.applicationContext)
                        // The instance is cached only after init succeeds, so a failed init leaves
                        // the key empty for a later retry.
                        services[netKey] = instance
                    }
                }
            }
            // This cast throws ClassCastException if the registered implementation is not an
            // IDPNetService.
            val netService = ServiceRegistry.getServiceMap()[netKey] as IDPNetService

            val baseUrlContext: Context = ServiceRegistry.getContext()
            val baseUrlKey = IBaseUrlService::class.java.canonicalName!!.toString()
            // The base URL service goes through the same lazy creation, locked on the same map.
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

            // This uses createService, while VoiceUploadApi uses createServiceWithPure.
            return netService.createService(baseUrlService.getBaseUrl(), HomeworkHandWritingApi::class.java)
        }
    }
}
