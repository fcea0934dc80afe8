/*
 * Central read-only configuration: each property is computed on access, mostly from fixed literals
 * or DefaultConfig, while baseUrl and channel memoize their first resolved value in private
 * fields. homeActivityClass and isBaseUrlDefault are recomputed on every read, so their results
 * follow later changes to the privacy agreement or the environment state.
 */
package app.bootstrap

import app.config3.Environment2
import app.defaults.DefaultConfig
import device.id.DeviceIdProvider
import app.prefs.AppPreferences
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.activity.RouterActivity
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.extensions.getApplication

/**
 * 配置信息集中管理
 */
object AppConfig {
    // 只在沙箱环境下缓存
    private var sandboxBaseUrl: String? = null

    /**
     * In sandbox mode the URL is resolved from the stored environment type once and then reused,
     * so a later change to that preference is not picked up; otherwise the online URL is returned
     * on each read.
     */
    val baseUrl: String
        get() {
            if (isSandbox) {
                var url = sandboxBaseUrl
                if (url == null) {
                    url = Environment2.identity(AppPreferences.environmentType)
                    sandboxBaseUrl = url
                }
                return url
            }
            return Environment2.getOnline()
        }

    private var cachedChannel: String? = null

    /**必须注意非空assertion*/
    val channel: String
        get() {
            // A blank cache is retried on each read, and a blank device ID falls back to the
            // literal, so the non-null assertion below always holds.
            if (cachedChannel.isNullOrBlank()) {
                cachedChannel = DeviceIdProvider.instance.deviceId
                if (cachedChannel.isNullOrBlank()) {
                    cachedChannel = "example_dev"
                }
            }
            return cachedChannel!!
        }

    val appKey: String
        get() = DefaultConfig.appKey()

    val appScheme: String
        get() = "Horizon"

    val appName: String
        get() = "Horizon"

    val sdkName: String
        get() = DefaultConfig.sdkName()

    val sdkVersion: Int
        get() = DefaultConfig.sdkVersion()

    val homeActivityClass: Class<*>
        get() = when {
            HorizonBasePrefStore.isPrivacyAgreementAccepted() -> HomeActivity::class.java
            else -> RouterActivity::class.java
        }

    val fallbackActivity: Class<*>?
        get() = null

    val productId: Int
        get() = 5901

    fun productIdOr(): Int = 5901

    val sdkCode: Int
        get() = DefaultConfig.sdkCode()

    val timeoutSeconds: Int
        get() = 59

    val authSecret: String
        get() = DefaultConfig.authSecret()

    val suffix: String
        get() = ""

    val isDebugMode: Boolean
        get() = false

    val isSandbox: Boolean
        get() = false

    val isBaseUrlDefault: Boolean
        get() = isSandbox && Environment2.isSameEnv(baseUrl, Environment2.getOnline())
}
