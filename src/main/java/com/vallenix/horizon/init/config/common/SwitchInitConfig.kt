/*
 * Sets up the remote switch configuration at startup and keeps it refreshed as login state
 * changes. init registers this object on the EventBus and creates the app config client with an
 * AppConfigProvider. It then collects the login-state flow for the life of the process and
 * registers a default-network callback. Switches are refreshed when the flow emits logged-out,
 * when a network event finds the user newly logged in, and after a LoginSuccessEvent. wasLoggedIn
 * is the state shared between init and the network callbacks.
 */
package com.vallenix.horizon.init.config.common

import android.app.Application
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import appenv.AppEnv
import appinfo.AppInfo
import com.vallenix.android.aries.dp.base.lib.utils.LoginUtils
import com.vallenix.horizon.base.extensions.getDeviceInfo
import com.vallenix.horizon.base.login.LoginSuccessEvent
import com.vallenix.horizon.base.utils.SwitchUtils
import com.bramenia.android.appconfig.AppConfigFactory
import com.bramenia.android.appconfig.AppConfigParams
import com.bramenia.android.appconfig.data.AppFlags
import envconfig.EnvConfig
import initializer.AppInitializer
import kotlinx.coroutines.launch
import loginstate.LoginStateHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SwitchInitConfig : AppInitializer {

    /**
     * Login state from the last check. A network event triggers a refresh only when this value
     * changes from false to true.
     */
    private var wasLoggedIn = false

    override fun init(application: Application) {
        EventBus.getDefault().register(this)

        val env = EnvConfig.resolve(AppEnv.getEnv(), EnvConfig.getDefault())
        AppConfigFactory.createClient(AppConfigProvider(application), env)

        // This runs in the process lifecycle scope, so it keeps collecting after init returns and
        // refreshes each time the flow emits false.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            LoginStateHolder.getLoginState().collect { isLogin ->
                if (!isLogin) {
                    SwitchUtils.refresh()
                }
            }
        }

        // Monitor network connectivity changes
        val connectivityManager = application.getSystemService(ConnectivityManager::class.java)
        // This is set before the callback is registered, so the first onAvailable for a user who
        // is already logged in does not count as a new login.
        wasLoggedIn = isLoggedIn()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    /**
     * Property initialisers run during construction, so this object already exists when init
     * passes it to registerDefaultNetworkCallback.
     */
    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            syncLoginState()
        }

        override fun onLost(network: Network) {
            syncLoginState()
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            syncLoginState()
        }
    }

    private fun isLoggedIn(): Boolean {
        return LoginUtils.getInstance().isLogin()
    }

    /**
     * Example: with wasLoggedIn false and isLogin true, this refreshes once and stores true; later
     * calls that see true do nothing until a false has been stored.
     */
    private fun syncLoginState() {
        val isLogin = isLoggedIn()
        if (isLogin && !wasLoggedIn) {
            SwitchUtils.refresh()
        }
        wasLoggedIn = isLogin
    }

    /**
     * This runs on the main thread because of ThreadMode.MAIN, and it is reached only after the
     * register call in init.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginSuccess(event: LoginSuccessEvent) {
        SwitchUtils.refreshAfterLogin()
    }

    /**
     * Supplies the app config client with the channel, the version and flags built from app info,
     * the device model, the device id and the user id.
     */
    private class AppConfigProvider(private val app: Application) : AppConfigParams {
        override fun getApplication(): Application = app
        override fun getChannel(): String = AppInfo.getChannel()
        override fun getVersionCode(): Int = AppInfo.getVersionCode()
        override fun getAppFlags() = AppInfo.run {
            AppFlags(
                AppInfo.getVersionCode(),
                AppInfo.getVersionCode(),
                AppInfo.getProductId(),
                AppInfo.getVersionName(),
                android.os.Build.MODEL,
                getDeviceInfo().deviceId,
                AppEnv.getUserId(),
            )
        }
    }
}
