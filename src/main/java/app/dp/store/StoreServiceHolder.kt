/*
 * Gives process-wide access to one IStoreService, created by reflection from the class name
 * registered in DPServiceProvider. The first-open helpers read and write two keys in its common
 * preference. Each helper goes through storeService, so the first call to any of them creates and
 * initialises the service.
 */
package app.dp.store

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException

object StoreServiceHolder {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still run
     * createStoreService only once.
     */
    private val lazyStoreService by lazy { createStoreService() }
    val storeService
        get() = lazyStoreService

    /**
     * 按注册的实现类名反射创建 IStoreService 的新实例，并调用其 init
     */
    private fun createStoreService(): IStoreService {
        val context = DPServiceProvider.application
        // The interface's canonical name is the key into the registered service map.
        val interfaceName = IStoreService::class.java.canonicalName!!
        val implName =
            DPServiceProvider.getServiceClassNames()[interfaceName] ?: throw DPServiceException("not found ${IStoreService::class.java} impl class is null")
        val clazz = Class.forName(implName)
        // newInstance needs a public no-arg constructor. The instance must implement IDPService as
        // well as IStoreService.
        val instance = clazz.newInstance() as IDPService
        // init runs with the application context before the instance is returned, so callers never
        // see an uninitialised service.
        clazz.getMethod("init", Context::class.java).invoke(instance, context.applicationContext)
        return instance as IStoreService
    }

    fun getFirstOpenDate(): Long {
        // Returns 0 until markFirstOpenDate has run.
        return storeService.commonPreference().getLong("data.log.key.first.open.date", 0)
    }

    fun isFirstOpen(): Boolean {
        // Defaults to true when the flag has never been written.
        return storeService.commonPreference().getBoolean("data.log.key.is.first.open", true)
    }

    fun setFirstOpen(isFirstOpen: Boolean) {
        // commit writes synchronously, so the value is stored before this returns.
        storeService.commonPreference().edit().putBoolean("data.log.key.is.first.open", isFirstOpen).commit()
    }

    fun markFirstOpenDate() {
        storeService.commonPreference().edit().putLong("data.log.key.first.open.date", System.currentTimeMillis()).commit()
    }

}
