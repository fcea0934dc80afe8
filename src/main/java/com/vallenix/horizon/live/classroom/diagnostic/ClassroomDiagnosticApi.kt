/*
 * Declares the endpoint that posts a client diagnostic report and builds its implementation.
 * createApi resolves two services from DPServiceProvider's shared service map: the network service
 * and the base URL service. Each is instantiated and initialised on first use. It then asks the
 * network service to create a ClassroomDiagnosticApi against that base URL.
 */
package com.vallenix.horizon.live.classroom.diagnostic

import android.content.Context
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.data.EmptyResponseData
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 教室诊断上报 API 接口
 */
interface ClassroomDiagnosticApi {

    /**
     * The request object is sent as the body, and the reply is read as EmptyResponseData.
     */
    @POST("/horizon-room/android/client-diagnostic/report")
    suspend fun reportDiagnostic(@Body request: DiagnosticReportRequest): EmptyResponseData

    companion object {
        fun createApi(): ClassroomDiagnosticApi {
            // Look up the net service, creating and initialising its implementation on first use
            val netContext = DPServiceProvider.getContext()
            val netServiceName = IDPNetService::class.java.canonicalName!!.toString()
            // Double-checked lookup: the unlocked read skips the lock once the service exists, and
            // the second read, made while holding the lock on the shared map, stops two threads
            // from both creating an instance.
            if (DPServiceProvider.getServiceMap()[netServiceName] as IDPService? == null) {
                synchronized(DPServiceProvider.getServiceMap()) {
                    if (DPServiceProvider.getServiceMap()[netServiceName] == null) {
                        // The implementation class name comes from the provider's registry; if
                        // there is no entry, DPServiceException is thrown out of createApi.
                        val implClassName = DPServiceProvider.getImplClassMap()[netServiceName]
                            ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                        val implClass = Class.forName(implClassName) as Class<IDPNetService>
                        // init is called reflectively with the application context inside also,
                        // before the assignment, so the map holds the instance only after init has
                        // returned.
                        DPServiceProvider.getServiceMap()[netServiceName] = implClass.newInstance().also {
                            implClass.getMethod("init", Context::class.java)
                                .invoke(it as IDPService, netContext.applicationContext)
                        }
                    }
                }
            }
            // Reading the map again here means the fast path and the creating path both end with
            // the stored instance.
            val netService = DPServiceProvider.getServiceMap()[netServiceName] as IDPNetService

            // Same lookup for the base url service
            val baseUrlContext = DPServiceProvider.getContext()
            val baseUrlServiceName = IBaseUrlService::class.java.canonicalName!!.toString()
            if (DPServiceProvider.getServiceMap()[baseUrlServiceName] as IDPService? == null) {
                synchronized(DPServiceProvider.getServiceMap()) {
                    if (DPServiceProvider.getServiceMap()[baseUrlServiceName] == null) {
                        val implClassName = DPServiceProvider.getImplClassMap()[baseUrlServiceName]
                            ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                        val implClass = Class.forName(implClassName) as Class<IBaseUrlService>
                        DPServiceProvider.getServiceMap()[baseUrlServiceName] = implClass.newInstance().also {
                            implClass.getMethod("init", Context::class.java)
                                .invoke(it as IDPService, baseUrlContext.applicationContext)
                        }
                    }
                }
            }
            val baseUrlService = DPServiceProvider.getServiceMap()[baseUrlServiceName] as IBaseUrlService
            // createService receives the base URL the service holds at this call, together with
            // the interface to implement.
            return netService.createService(
                baseUrlService.baseUrl,
                ClassroomDiagnosticApi::class.java
            )
        }
    }
}
