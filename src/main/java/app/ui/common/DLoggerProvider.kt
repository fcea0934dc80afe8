/*
 * Resolves the DLogger implementation registered with DPServiceProvider by class name, creates it
 * by reflection and initializes it with the application context. Every call yields a new instance.
 */
package app.ui.common

import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.service.iinterface.IDPService
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceException

object DLoggerProvider {
    @JvmStatic
    fun getLogger(): DLogger {
        val context: Context = DPServiceProvider.application
        val serviceName = DLogger::class.java.canonicalName!!
        // Look up the registered implementation class of the service interface
        val implClassName = DPServiceProvider.getServiceClassNames()[serviceName]
            ?: throw DPServiceException("not found ${DLogger::class.java} impl class is null")
        val implClass = Class.forName(implClassName)
        // The class needs an accessible no-argument constructor and must implement both IDPService
        // and DLogger, or the casts below throw ClassCastException.
        val instance = implClass.newInstance()
        val service = instance as IDPService
        implClass.getMethod("init", Context::class.java).invoke(service, context.applicationContext)
        return instance as DLogger
    }
}
