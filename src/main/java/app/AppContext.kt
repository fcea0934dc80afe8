/*
 * Keeps process-wide hooks in one singleton: the app scheme read from resources, a replaceable
 * SchemeProvider, a runtime delegate that the app layer must assign, a readiness flag, and
 * receiver registration. Callers reach all of these through this object.
 */
package app

import com.vallenix.horizon.R
import android.app.Activity
import android.app.Application
import com.vallenix.horizon.base.extensions.getApplication
import com.vallenix.horizon.base.utils.DownloadCompleteReceiver
import com.vallenix.horizon.base.utils.GlobalReceiver
import device.id.DeviceIdProvider
import device.id.DeviceIdSource
import kotlinx.coroutines.flow.MutableStateFlow

object AppContext {
    private val appSchemeProvider: AppSchemeProvider = object : AppSchemeProvider {
        // Looks up the resource on every call, so the application from getApplication must be
        // available whenever the scheme is requested.
        override fun getAppScheme(): String =
            getApplication().getResources().getString(R.string.app_scheme)
    }

    /**
     * The default implements no members of its own and relies on the interface's defaults until
     * setSchemeProvider replaces it.
     */
    private var schemeProvider: SchemeProvider = object : SchemeProvider {}

    /**
     * 应用层内部方法，app运行时的代理
     */
    lateinit var appRuntimeDelegate: AppRuntimeDelegate

    /**
     * Starts at true, so collectors see a ready state until some caller sets it to false.
     */
    val readyState: MutableStateFlow<Boolean> = MutableStateFlow(true)

    fun getDefaultConfig(): DeviceIdSource {
        return DeviceIdProvider.instance
    }

    fun initReceivers(application: Application) {
        // Registers the global receiver first, then the download-complete receiver, both against
        // the application passed in.
        GlobalReceiver.register(application)
        DownloadCompleteReceiver.register(application)
    }

    /**
     * 应用层内部方法，获取提供app scheme的接口
     */
    fun getAppSchemeProvider(): AppSchemeProvider {
        return appSchemeProvider
    }

    /**
     * 应用层内部方法，获取提供scheme能力的接口
     * 如果没有主动调用[setSchemeProvider]，该方法一直返回默认的SchemeProvider
     */
    fun getSchemeProvider(): SchemeProvider {
        return schemeProvider
    }

    /**
     * 应用层内部方法，设置提供scheme能力的接口
     */
    fun setSchemeProvider(provider: SchemeProvider) {
        schemeProvider = provider
    }


    interface AppRuntimeDelegate {
        fun onLogin()

        fun onLogout()

        fun getCurrentActivity(): Activity

        fun onForeground()

        fun getVersionCode(): Int

        fun handleGone()

        fun onUserInfoSaved()
    }
}
