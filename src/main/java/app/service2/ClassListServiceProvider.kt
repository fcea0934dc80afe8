/*
 * Builds the class-list API client from two services kept in DPServiceProvider.extraServiceMap: a
 * network service and a base-URL service. Each is looked up by its interface's canonical name and,
 * if missing, created on first use. Its implementation class name comes from interfaceToImplMap,
 * and it is instantiated by reflection, given the application context through init(Context), then
 * cached. Later calls reuse the cached instances. The network service then creates
 * ClassListApiService against the current base URL.
 */
package app.service2

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException
import com.vallenix.horizon.classlist.network.ClassListApiService

/**
 * Builds the class-list API from two services that are created on first use and kept in
 * DPServiceProvider.extraServiceMap.
 */
object ClassListServiceProvider {
    fun getClassListService(): ClassListApiService {
        // 首次使用时通过反射创建服务实现并调用其 init(Context)
        val netContext = DPServiceProvider.application
        val netKey = IDPNetService::class.java.canonicalName!!
        // Double-checked creation: the unlocked check skips the lock once the service is cached,
        // and the check under the lock stops two threads from both creating and storing an
        // instance.
        if (DPServiceProvider.extraServiceMap[netKey] == null) {
            synchronized(DPServiceProvider.extraServiceMap) {
                if (DPServiceProvider.extraServiceMap[netKey] == null) {
                    // An interface with no registered implementation throws DPServiceException
                    // instead of yielding a client.
                    val implClassName = DPServiceProvider.interfaceToImplMap[netKey]
                        ?: throw DPServiceException("not found ${IDPNetService::class.java} impl class is null")
                    val implClass = Class.forName(implClassName)
                    val serviceMap = DPServiceProvider.extraServiceMap
                    val instance = implClass.newInstance()
                    // The instance is stored only after init returns, so if init throws nothing is
                    // cached and the next call tries again.
                    implClass.getMethod("init", Context::class.java)
                        .invoke(instance as IDPService, netContext.applicationContext)
                    serviceMap[netKey] = instance
                }
            }
        }
        // The cast throws ClassCastException if the cached object does not implement
        // IDPNetService.
        val dpNetService = DPServiceProvider.extraServiceMap[netKey] as IDPNetService

        val baseUrlContext = DPServiceProvider.application
        val baseUrlKey = IBaseUrlService::class.java.canonicalName!!
        // Same creation steps as above, keyed by IBaseUrlService instead.
        if (DPServiceProvider.extraServiceMap[baseUrlKey] == null) {
            synchronized(DPServiceProvider.extraServiceMap) {
                if (DPServiceProvider.extraServiceMap[baseUrlKey] == null) {
                    val implClassName = DPServiceProvider.interfaceToImplMap[baseUrlKey]
                        ?: throw DPServiceException("not found ${IBaseUrlService::class.java} impl class is null")
                    val implClass = Class.forName(implClassName)
                    val serviceMap = DPServiceProvider.extraServiceMap
                    val instance = implClass.newInstance()
                    implClass.getMethod("init", Context::class.java)
                        .invoke(instance as IDPService, baseUrlContext.applicationContext)
                    serviceMap[baseUrlKey] = instance
                }
            }
        }
        // The base URL is read on every call, so it is not fixed into the cached services.
        return dpNetService.createService(
            (DPServiceProvider.extraServiceMap[baseUrlKey] as IBaseUrlService).getBaseUrl(),
            ClassListApiService::class.java
        )
    }
}
