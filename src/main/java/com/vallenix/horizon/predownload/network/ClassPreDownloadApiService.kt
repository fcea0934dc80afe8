/*
 * Declares the endpoint that returns the class pre-download list and builds its client through the
 * service registry. createApiService looks up the network service and the base-URL service in the
 * shared extraServiceMap by their interfaces' canonical names. On a miss it creates each one by
 * reflection from the class name in interfaceToImplMap and calls its init(Context). The network
 * service then builds the client against the URL the base-URL service returns.
 */
package com.vallenix.horizon.predownload.network

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.net.lib.annotations.NotNullAndValid
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import retrofit2.http.GET

interface ClassPreDownloadApiService {

    @NotNullAndValid
    @GET("/horizon-class-path/web/android/class-resource/pre-download")
    suspend fun getPreDownloadData(): ClassPreDownloadData

    companion object ApiServiceProvider {
        fun createApiService(): ClassPreDownloadApiService {
            val application = DPServiceProvider.application
            val cacheMap = DPServiceProvider.extraServiceMap
            val clsStrMap = DPServiceProvider.interfaceToImplMap
            // Lazily create and cache the service implementations (double-checked locking)
            val apiClsStrName = IDPNetService::class.java.canonicalName!!
            var server: IDPService? = cacheMap[apiClsStrName] as IDPService?
            if (server == null) {
                synchronized(cacheMap) {
                    server = cacheMap[apiClsStrName] as IDPService?
                    if (server == null) {
                        // A missing mapping throws DPServiceException, so the caller gets an
                        // exception instead of a null service.
                        val clsStr = clsStrMap[apiClsStrName] ?: throw DPServiceException("not found " + IDPNetService::class.java + " impl class is null")
                        val cls = Class.forName(clsStr)
                        server = cls.newInstance() as IDPService
                        // init is looked up by reflection with a Context parameter and is passed
                        // the application context.
                        cls.getMethod("init", Context::class.java).invoke(server, application.applicationContext)
                        // The instance is stored only after init has run, so later lookups reuse
                        // the initialized instance.
                        cacheMap[apiClsStrName] = server!!
                    }
                }
            }
            // The cast assumes the registered class also implements IDPNetService, and it throws
            // ClassCastException if it does not.
            val apiServer = server as IDPNetService
            val baseUrlClsStrName = IBaseUrlService::class.java.canonicalName!!
            var baseUrlServer: IDPService? = cacheMap[baseUrlClsStrName] as IDPService?
            if (baseUrlServer == null) {
                synchronized(cacheMap) {
                    baseUrlServer = cacheMap[baseUrlClsStrName] as IDPService?
                    if (baseUrlServer == null) {
                        val clsStr = clsStrMap[baseUrlClsStrName] ?: throw DPServiceException("not found " + IBaseUrlService::class.java + " impl class is null")
                        val cls = Class.forName(clsStr)
                        baseUrlServer = cls.newInstance() as IDPService
                        cls.getMethod("init", Context::class.java).invoke(baseUrlServer, application.applicationContext)
                        cacheMap[baseUrlClsStrName] = baseUrlServer!!
                    }
                }
            }
            val serverBaseUrl = baseUrlServer as IBaseUrlService
            // getBaseUrl is read again on every call to createApiService.
            return apiServer.createService(serverBaseUrl.getBaseUrl(), ClassPreDownloadApiService::class.java)
        }
    }
}
