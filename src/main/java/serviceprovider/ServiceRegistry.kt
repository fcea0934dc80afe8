/*
 * Exposes DPServiceProvider's application and service maps under other names; every getter reads
 * through to DPServiceProvider on each access, so nothing is stored here.
 */
package serviceprovider

import android.content.Context
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * DPServiceProvider under the name that the API factories use: the same application, service
 * instances and registered implementation class names.
 */
object ServiceRegistry {

    val context: Context
        get() = DPServiceProvider.application

    val serviceInstances: MutableMap<String, Any>
        get() = DPServiceProvider.getServiceInstances()

    val serviceImplClassNames: MutableMap<String, String>
        get() = DPServiceProvider.getServiceClassNames()

    /**
     * instances and implClassNames make the same calls as serviceInstances and
     * serviceImplClassNames.
     */
    val instances: MutableMap<String, Any>
        get() = DPServiceProvider.getServiceInstances()

    val implClassNames: MutableMap<String, String>
        get() = DPServiceProvider.getServiceClassNames()
}
