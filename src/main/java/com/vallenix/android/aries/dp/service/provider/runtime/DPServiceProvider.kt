/*
 * A service locator that maps IDPService interface names to implementation class names and builds
 * implementations by reflection on request. init fills the map once and must run before
 * getInstance or newInstance, since their default context is the application and they need the
 * map. getInstance keeps one instance per interface in extraServiceMap, and newInstance builds a
 * fresh one each time. Both call the implementation's init with the application context.
 */
package com.vallenix.android.aries.dp.service.provider.runtime

import android.app.Application
import android.content.Context
import android.util.Log
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import service.registry.AppServiceMap
import service.registry.DataLogServiceMap
import service.registry.LiveServiceMap
import service.registry.LubanServiceMap
import java.util.ServiceLoader

object DPServiceProvider {
    /**
     * JvmName gives Java the getter application(). Reading it before init throws
     * UninitializedPropertyAccessException.
     */
    @get:JvmName("application")
    lateinit var application: Application

    @JvmStatic
    fun getApplication(): Application = application

    /**
     * Keyed by canonical interface name, the same key that create and getInstance look up.
     */
    val interfaceToImplMap = mutableMapOf<String, String>()
    val extraServiceMap = mutableMapOf<String, Any>()
    private var initialized = false

    @JvmStatic
    fun init(application: Application, showLog: Boolean) {
        // Only the first call loads services; later calls just replace the stored application.
        if (!initialized) {
            // Set before loading, so a failed load is never retried by a later call.
            initialized = true
            // 方式1：尝试从 ServiceLoader 加载服务（适用于 SPI 模式）
            if (showLog) {
                // With showLog set, implementations come from ServiceLoader; otherwise they come
                // from the generated registries.
                try {
                    // ServiceLoader instantiates each implementation here only to learn its class.
                    // create later builds separate instances.
                    val serviceLoader = ServiceLoader.load(IDPService::class.java)
                    val serviceMap = mutableMapOf<String, String>()

                    // Each implementation is keyed by its first interface extending IDPService; a
                    // later implementation of the same interface overwrites an earlier one.
                    serviceLoader.forEach { serviceImpl ->
                        val interfaceClass = findServiceInterface(serviceImpl::class.java)
                        if (interfaceClass != null) {
                            // canonicalName is null for anonymous and local classes, so those are
                            // skipped.
                            val interfaceName = interfaceClass.canonicalName
                            val implName = serviceImpl::class.java.canonicalName
                            if (interfaceName != null && implName != null) {
                                serviceMap[interfaceName] = implName
                            }
                        }
                    }

                    if (serviceMap.isNotEmpty()) {
                        interfaceToImplMap.putAll(serviceMap)
                    }
                } catch (e: Exception) {
                    // A loading failure is only logged, leaving whatever entries were already in
                    // the map.
                    Log.e("DPServiceProvider", "Failed to load services via ServiceLoader: ${e.message}")
                    e.printStackTrace()
                }
            } else {
                registerGeneratedServices();
            }
        }
        // Assigned after the maps are filled; nothing during loading reads it.
        this.application = application
    }
    /**
     * On a duplicate interface name the later map wins, so AppServiceMap entries take precedence.
     */
    fun registerGeneratedServices() {
        // Entries are added to whatever the map already holds, and nothing is cleared first.
        val liveServiceMap = LiveServiceMap.createLiveServiceMap()
        interfaceToImplMap.putAll(liveServiceMap)
        val lubanServiceMap = LubanServiceMap.createLubanServiceMap()
        interfaceToImplMap.putAll(lubanServiceMap)
        val dataLogServiceMap = DataLogServiceMap.createDataLogServiceMap()
        interfaceToImplMap.putAll(dataLogServiceMap)
        val appServiceMap = AppServiceMap.createAppServiceMap()
        interfaceToImplMap.putAll(appServiceMap)
    }
    /**
     * The service instances made so far, keyed by interface name.
     */
    @JvmStatic
    fun getServiceInstances(): MutableMap<String, Any> = extraServiceMap

    /**
     * The implementation class names, keyed by interface name.
     */
    @JvmStatic
    fun getServiceClassNames(): MutableMap<String, String> = interfaceToImplMap

    /**
     * The one instance of T, made and initialised on first use and kept in getServiceInstances.
     */
    inline fun <reified T> getInstance(context: Context = application): T {
        // This must match a key in interfaceToImplMap. The !! throws for a T with no canonical
        // name.
        val key = T::class.java.canonicalName!!
        // The unlocked read returns cached instances quickly. getOrPut under the lock lets only
        // one of two threads racing on first use create the instance.
        return (extraServiceMap[key] ?: synchronized(extraServiceMap) {
            extraServiceMap.getOrPut(key) { create(T::class.java, context) as Any }
        }) as T
    }

    /**
     * A new instance of T on every call, initialised and not kept.
     */
    inline fun <reified T> newInstance(context: Context = application): T = create(T::class.java, context)

    @PublishedApi
    internal fun <T> create(service: Class<T>, context: Context): T {
        // Throws DPServiceException when init registered nothing for this interface.
        val implName = interfaceToImplMap[service.canonicalName]
            ?: throw DPServiceException("not found $service impl class is null")
        // Needs a public no-argument constructor, and Class.newInstance rethrows the constructor's
        // exceptions unchecked. The cast fails when the class is not an IDPService.
        val instance = Class.forName(implName).newInstance() as IDPService
        // Services always get the application context, whatever context is passed.
        instance.init(context.applicationContext)
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    /**
     * 查找服务实现类的接口
     */
    fun findServiceInterface(serviceClass: Class<*>): Class<*>? {
        // 检查已实现的接口
        for (interfaceClass in serviceClass.interfaces) {
            // Only directly declared interfaces are checked, in declaration order. For class A :
            // Foo, where Foo : IDPService, A maps under Foo.
            if (IDPService::class.java.isAssignableFrom(interfaceClass)) {
                return interfaceClass
            }
        }

        // 检查父类的接口
        val superclass = serviceClass.superclass
        // Walks up the superclass chain when no matching interface is declared; stops at Any and
        // returns null.
        if (superclass != null && superclass != Any::class.java) {
            return findServiceInterface(superclass)
        }

        return null
    }
}
