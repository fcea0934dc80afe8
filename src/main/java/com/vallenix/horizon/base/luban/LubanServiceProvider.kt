/*
 * Builds a LubanService by resolving two platform services, a network service and a base-URL
 * service, from the shared service table in DPServiceProvider. Each service is created on first
 * use: its interface's canonical name is looked up in interfaceToImplMap, the named class is
 * instantiated by reflection, its init(Context) is invoked with the application context, and the
 * instance is stored in extraServiceMap. Both lookups lock on that same map. The network service
 * then creates the LubanService against the URL the base-URL service returns.
 */
package com.vallenix.horizon.base.luban

import android.content.Context

import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import app.service.DPServiceProvider

internal object LubanServiceProvider {

    fun getLubanService(): LubanService {

        // 按实现类名反射创建服务并调用 init，缓存到服务表中
        val application = DPServiceProvider.application;
        val netName = IDPNetService::class.java.canonicalName!!
        // The unlocked read lets callers skip the lock once the service is cached; the second
        // check inside synchronized stops two threads that both saw null from each creating and
        // registering an instance.
        if (DPServiceProvider.extraServiceMap[netName] == null
        ) {
            synchronized(DPServiceProvider.extraServiceMap) {
                if (DPServiceProvider.extraServiceMap[netName] == null) {
                    // A missing mapping ends the call with DPServiceException and nothing is
                    // cached, so a later call will look up the mapping again.
                    val implName = DPServiceProvider.interfaceToImplMap[netName]
                        ?: throw DPServiceException("not found " + IDPNetService::class.java + " impl class is null")
                    val serviceClass: Class<*> = Class.forName(implName)
                    // init runs inside apply before put, so the instance is already initialised
                    // when other threads can first see it in the map.
                    DPServiceProvider.extraServiceMap.put(netName, (serviceClass.newInstance() as IDPService).apply {
                        val method = serviceClass.getMethod("init", Context::class.java)
                        method.invoke(this, application.applicationContext)
                    })
                }
            }
        }
        val netService = DPServiceProvider.extraServiceMap[netName] as IDPNetService? ?: throw NullPointerException(
            "null cannot be cast to non-null type com.vallenix.android.aries.dp.common.service.net.IDPNetService"
        )

        val baseUrlApplication = DPServiceProvider.application;
        val baseUrlName = IBaseUrlService::class.java.canonicalName!!
        // Same check, lock, check and reflective init sequence as for the network service, keyed
        // by the base-URL interface name.
        if (DPServiceProvider.extraServiceMap[baseUrlName] == null) {
            synchronized(DPServiceProvider.extraServiceMap) {
                if (DPServiceProvider.extraServiceMap[baseUrlName] == null) {
                    val implName = DPServiceProvider.interfaceToImplMap[baseUrlName]
                        ?: throw DPServiceException("not found " + IBaseUrlService::class.java + " impl class is null")
                    val serviceClass: Class<*> = Class.forName(implName)
                    DPServiceProvider.extraServiceMap.put(baseUrlName, (serviceClass.newInstance() as IDPService).apply {
                        val method = serviceClass.getMethod("init", Context::class.java)
                        method.invoke(this, baseUrlApplication.applicationContext)
                    })
                }
            }
        }
        val baseUrlService = DPServiceProvider.extraServiceMap[baseUrlName] as IBaseUrlService? ?: throw NullPointerException(
            "null cannot be cast to non-null type com.vallenix.android.aries.dp.common.service.net.IBaseUrlService"
        )

        // A new LubanService is created on each call; only the two underlying services are cached.
        return netService.createService(baseUrlService.getBaseUrl(), LubanService::class.java)

    }

}
