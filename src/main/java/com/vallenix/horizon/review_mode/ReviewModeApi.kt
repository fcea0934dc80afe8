/*
 * Declares the HTTP endpoint that reports whether review mode applies to an app version, and
 * builds it from services held in DPServiceProvider. create() resolves the net service and the
 * base-URL service through getService, then asks the net service to bind this interface to that
 * base URL. getService instantiates a service implementation by reflection on first request, runs
 * its init with the application context, and stores it in the shared instance map under a lock. A
 * type with no registered implementation class name makes create() throw DPServiceException.
 */
package com.vallenix.horizon.review_mode

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import retrofit2.http.GET
import retrofit2.http.Query
import app.service.DPServiceProvider

interface ReviewModeApi {

    @NotNullAndValid
    @GET("/horizon-profile/android/review/android")
    suspend fun reviewAndroid(
        @Query("appVersion") appVersion: String,
    ): ReviewModeInfo

    companion object {

        fun create(): ReviewModeApi {
            // Both services are looked up on every call; only the service objects themselves are
            // kept in the registry after their first use.
            return getService<IDPNetService>().createService(
                getService<IBaseUrlService>().getBaseUrl(), ReviewModeApi::class.java
            )
        }

        // Returns the registered service, creating and initialising its implementation on first use
        @Suppress("UNCHECKED_CAST")
        private inline fun <reified T : Any> getService(): T {
            val context = DPServiceProvider.getApplication()
            val name = T::class.java.canonicalName!!.toString()
            // Double-checked lookup: the unlocked check skips the lock once the instance exists,
            // and the check inside the lock keeps two racing threads from both creating it.
            if (DPServiceProvider.getServiceInstances()[name] == null) {
                synchronized(DPServiceProvider.getServiceInstances()) {
                    if (DPServiceProvider.getServiceInstances()[name] == null) {
                        val implName = DPServiceProvider.getServiceClassNames()[name] as String?
                            ?: throw DPServiceException("not found ${T::class.java} impl class is null")
                        val clazz = Class.forName(implName) as Class<T>
                        val services = DPServiceProvider.getServiceInstances()
                        // The implementation needs a public no-arg constructor and must implement
                        // IDPService, or newInstance or the cast throws.
                        val instance = clazz.newInstance() as IDPService
                        // init is found by its single Context parameter and runs before the map
                        // gains the instance.
                        clazz.getMethod("init", Context::class.java)
                            .invoke(instance, context.applicationContext)
                        services[name] = instance
                    }
                }
            }
            return DPServiceProvider.getServiceInstances()[name] as T
        }

    }

}
