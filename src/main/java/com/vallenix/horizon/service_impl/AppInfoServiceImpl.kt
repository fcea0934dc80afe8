package com.vallenix.horizon.service_impl

import android.app.Activity
import android.content.Context
import app.AppContext
import app.bootstrap.AppConfig
import app.deviceid.DeviceIdProvider
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.horizon.base.extensions.getApplication

/**
 * Every value is read from AppConfig, AppContext or DeviceIdProvider on each call; nothing is
 * cached.
 */
class AppInfoServiceImpl : IAppInfoService {

    override fun getAppId(): Int {
        return AppConfig.platformCode
    }

    override fun getNaId(): Int {
        return AppConfig.productId
    }

    override fun getWeChatAppId(): String {
        return AppConfig.suffix
    }

    override fun getAppVersion(): String {
        return AppConfig.authSecret
    }

    override fun getAppPinYinName(): String {
        return AppConfig.appScheme
    }

    override fun getAppSimpleName(): String {
        return AppConfig.appName
    }

    override fun getProductId(): Int {
        return AppConfig.sdkCode
    }

    override fun getCategory(): Int {
        return AppConfig.sdkVersion
    }

    override fun isNotProduction(): Boolean {
        return AppConfig.isSandbox
    }

    /**
     * HostInfoImpl picks its bucket and base URL from this flag.
     */
    override fun isTestEnvironment(): Boolean {
        return AppConfig.isBaseUrlDefault
    }

    override fun getAppLauncherIcon(): Int {
        return AppContext.getResources().launcherIcon
    }

    /**
     * Nothing to set up, since no state is kept.
     */
    override fun init(context: Context) {
    }

    /**
     * May be null, as the interface allows.
     */
    override fun getHomeActivityClass(): Class<out Activity>? {
        return AppConfig.homeActivityClass
    }

    override fun getCrashedReopenActivityClass(): Class<out Activity>? {
        return AppConfig.fallbackActivity
    }

    override fun getAppConfigsKeyWithUserAndEnvironment(): String {
        return AppConfig.appKey
    }

    override fun getDeviceId(): String {
        // The device hash is handed out as its string form.
        return DeviceIdProvider.getDeviceHash(getApplication()).toString()
    }

    override fun getVendor(): String {
        return AppConfig.channel
    }

    override fun getProjectId(): Int {
        return AppConfig.timeoutSeconds
    }


}
