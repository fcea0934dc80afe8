/*
 * Declares the Retrofit endpoints that load the home page and mark two notices as read, and builds
 * a client for them. createApi finds two services in ServiceRegistry by the canonical name of each
 * interface. If a service is missing, it creates one by reflection and calls its init with the
 * application context. It then asks the net service for a HomePageApi that uses the base url from
 * the other service. Both lookups lock on the same serviceInstances map.
 */
package com.vallenix.horizon.home.repository

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.data.EmptyResponseData
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import provider.ServiceRegistry
import retrofit2.http.GET
import retrofit2.http.POST

interface HomePageApi {
    /**
     * Loads the whole home page in one request, with the path resolved against the base url given
     * when the client was built.
     */
    @GET("/horizon-class-path/web/android/home-page/v2")
    suspend fun homePage(): HomePageResponse

    /**
     * Sends no body, and the reply carries no data, so callers learn only whether the call
     * succeeded.
     */
    @POST("/horizon-class-path/web/android/home-page/v2/plan-update/read")
    suspend fun markPlanUpdateRead(): EmptyResponseData

    @POST("/horizon-class-path/web/android/home-page/v2/first-schedule/read")
    suspend fun markFirstScheduleRead(): EmptyResponseData

    companion object {
        /**
         * Each call repeats both lookups and builds a new client, but a service already in the
         * registry is reused rather than created again.
         */
        fun createApi(): HomePageApi {
            // Look up the net service, creating and initialising its registered implementation on first use
            val netContext = ServiceRegistry.context
            val netServiceName = IDPNetService::class.java.canonicalName!!.toString()
            // Double-checked: the read outside the lock skips locking once the service exists, and
            // the second read inside the lock stops two threads that both saw null from each
            // creating an instance.
            if (ServiceRegistry.serviceInstances[netServiceName] == null) {
                synchronized(ServiceRegistry.serviceInstances) {
                    if (ServiceRegistry.serviceInstances[netServiceName] == null) {
                        // A missing registration throws DPServiceException here, before any
                        // instance is stored.
                        val implName = ServiceRegistry.serviceImplNames[netServiceName]
                            ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                        val implClass = Class.forName(implName)
                        val instance = implClass.newInstance() as IDPService
                        // The implementation needs a public init(Context) or getMethod throws. The
                        // instance is stored only after init returns.
                        implClass.getMethod("init", Context::class.java).invoke(instance, netContext.applicationContext)
                        ServiceRegistry.serviceInstances[netServiceName] = instance
                    }
                }
            }
            // This cast throws ClassCastException if the registered implementation is not an
            // IDPNetService.
            val netService = ServiceRegistry.serviceInstances[netServiceName] as IDPNetService

            // Same lookup for the base url service
            val baseUrlContext = ServiceRegistry.context
            val baseUrlServiceName = IBaseUrlService::class.java.canonicalName!!.toString()
            if (ServiceRegistry.serviceInstances[baseUrlServiceName] == null) {
                synchronized(ServiceRegistry.serviceInstances) {
                    if (ServiceRegistry.serviceInstances[baseUrlServiceName] == null) {
                        val implName = ServiceRegistry.serviceImplNames[baseUrlServiceName]
                            ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                        val implClass = Class.forName(implName)
                        val instance = implClass.newInstance() as IDPService
                        implClass.getMethod("init", Context::class.java).invoke(instance, baseUrlContext.applicationContext)
                        ServiceRegistry.serviceInstances[baseUrlServiceName] = instance
                    }
                }
            }
            val baseUrlService = ServiceRegistry.serviceInstances[baseUrlServiceName] as IBaseUrlService

            // The base url is read once here, so a client made earlier keeps the url it was built
            // with.
            return netService.createService(baseUrlService.baseUrl, HomePageApi::class.java)
        }
    }
}
