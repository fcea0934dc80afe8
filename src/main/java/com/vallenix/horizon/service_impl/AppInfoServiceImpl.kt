/*
 * Answers IAppInfoService queries by mapping each property to an AppConfig field, the launcher
 * mipmap, or a device hash. Several properties read AppConfig fields under different names, so the
 * getter body, not the property name, shows the source.
 */
package com.vallenix.horizon.service_impl

import android.app.Activity
import android.content.Context
import app.bootstrap.AppConfig
import app.deviceid.DeviceIdProvider
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.horizon.MipmapResources
import com.vallenix.horizon.base.extensions.getApplication

/**
 * Every value is read from AppConfig or DeviceIdProvider on each call; nothing is
 * cached.
 */
class AppInfoServiceImpl : IAppInfoService {

    /**
     * The value comes from AppConfig.productIdOr(), not from the productId field that productId
     * returns.
     */
    override val appId: Int
        get() = AppConfig.productIdOr()

    override val naId: Int
        get() = AppConfig.sdkCode

    override val weChatAppId: String
        get() = AppConfig.suffix

    override val appVersion: String
        get() = AppConfig.sdkName

    override val appPinYinName: String
        get() = AppConfig.appScheme

    override val appSimpleName: String
        get() = AppConfig.appName

    override val productId: Int
        get() = AppConfig.productId

    override val category: Int
        get() = AppConfig.sdkVersion

    override val isNotProduction: Boolean
        get() = AppConfig.isSandbox

    /**
     * HostInfoImpl chooses its bucket and base URL from this flag.
     */
    override val isTestEnvironment: Boolean
        get() = AppConfig.isBaseUrlDefault

    override val appLauncherIcon: Int
        get() = MipmapResources.ic_launcher

    /**
     * Left empty because every property reads global state when it is accessed.
     */
    override fun init(context: Context) {
    }

    /**
     * Because of type erasure, the cast only checks that the value is a Class or null. A
     * non-Activity class passes here and fails only where it is used.
     */
    override val homeActivityClass: Class<out Activity>?
        get() = AppConfig.homeActivityClass as Class<out Activity>?

    override val crashedReopenActivityClass: Class<out Activity>?
        get() = AppConfig.fallbackActivity as Class<out Activity>?

    override val appConfigsKeyWithUserAndEnvironment: String
        get() = AppConfig.appKey

    /**
     * The hash is recomputed from the application context on every read and converted to a String.
     */
    override val deviceId: String
        get() = DeviceIdProvider.getDeviceHash(getApplication()).toString()

    override val vendor: String
        get() = AppConfig.channel

    override val projectId: Int
        get() = AppConfig.timeoutSeconds


}
