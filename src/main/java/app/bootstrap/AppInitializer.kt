/*
 * Wires application-wide runtime state: initialize first fills AppContext with the delegate and a
 * user-ID provider, then registers the global activity lifecycle callback and AppContext's
 * receivers on the application.
 */
package app.bootstrap

import android.app.Application
import app.AppContext
import app.SchemeProvider
import app.AppContext.AppRuntimeDelegate
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.logic.GlobalActivityLifecycleCallback

/**
 * 应用初始化协调器
 */
class AppInitializer(private val appRuntimeDelegateImpl: AppRuntimeDelegate) {

    fun initialize(application: Application) {
        initAppContext()
        application.registerActivityLifecycleCallbacks(GlobalActivityLifecycleCallback())
        AppContext.initReceivers(application)
    }

    /**
     * AppContext 核心初始化
     */
    private fun initAppContext() {
        AppContext.apply {
            appRuntimeDelegate = appRuntimeDelegateImpl
            setSchemeProvider(UserIdProvider())
        }
    }

    class UserIdProvider : SchemeProvider {
        /**
         * Returns the computed device ID only after the privacy agreement is accepted, otherwise
         * an empty string; a null device ID raises NullPointerException.
         */
        override fun getUserId(): String {
            return if (HorizonBasePrefStore.isPrivacyAgreementAccepted()) {
                DeviceIdProvider.getInstance().computeDeviceId()!!
            } else {
                ""
            }
        }
    }
}
