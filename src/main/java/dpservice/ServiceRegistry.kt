/*
 * Each method forwards to DPServiceProvider on every call, so nothing is cached here. getContext
 * and context return the same application, and getImplClassMap and implClassNames return the same
 * class-name map.
 */
package dpservice

import android.content.Context
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * DPServiceProvider under the name that some callers use: the same application, instances and
 * implementation names.
 */
object ServiceRegistry {

    @JvmStatic
    fun getContext(): Context = DPServiceProvider.application

    @JvmStatic
    fun context(): Context = DPServiceProvider.application

    @JvmStatic
    fun getServiceMap(): MutableMap<String, Any> = DPServiceProvider.getServiceInstances()

    @JvmStatic
    fun getImplClassMap(): MutableMap<String, String> = DPServiceProvider.getServiceClassNames()

    @JvmStatic
    fun implClassNames(): MutableMap<String, String> = DPServiceProvider.getServiceClassNames()
}
