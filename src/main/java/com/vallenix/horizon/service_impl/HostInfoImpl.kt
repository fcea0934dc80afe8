/*
 * Chooses the horizon host, storage bucket and base URL from the configured environment and user
 * preferences. The host decisions parse AppConfig.baseUrl into Environment2, while bucket and
 * baseUrl follow the app info service's isTestEnvironment flag. Because of this, the two groups
 * can point at different environments. Every read evaluates its inputs again.
 */
package com.vallenix.horizon.service_impl

import android.content.Context
import app.bootstrap.AppConfig
import app.config3.Environment2
import app.prefs.AppPreferences
import com.vallenix.horizon.base.extensions.getAppInfoService
import com.vallenix.horizon.base.service.IHostInfo

class HostInfoImpl : IHostInfo {

    override fun init(context: Context) {
    }

    /**
     * Because && binds tighter than ||, ONLINE gives false and STAGING gives true. Any other
     * environment, such as TEST, gives true only when the venv host is enabled and not blank.
     */
    override fun shouldReplaceHorizonHost(): Boolean {
        val baseUrl: Environment2 = Environment2.fromValue(AppConfig.baseUrl)
        return baseUrl != Environment2.ONLINE && (baseUrl == Environment2.STAGING
                || AppPreferences.isVenvHostEnabled
                && AppPreferences.venvHost.isNotBlank())
    }

    override val horizonHost: String get() {
        val baseUrl: Environment2 = Environment2.fromValue(AppConfig.baseUrl)
        // TEST returns the enabled, non-blank venv host unchanged and otherwise the test host.
        // STAGING returns its own host, and ONLINE or any unmatched value returns the online host.
        return if (baseUrl == Environment2.ONLINE) "online.example" else if (baseUrl == Environment2.TEST) {
            val venvHost = AppPreferences.venvHost
            if (AppPreferences.isVenvHostEnabled
                && venvHost.isNotBlank()
            ) venvHost else "test.example"
        } else if (baseUrl == Environment2.STAGING) "staging.example" else "online.example"
    }

    override val bucket: String get() {
        // Follows isTestEnvironment rather than AppConfig.baseUrl, so it can differ from the
        // environment horizonHost uses.
        return if (getAppInfoService().isTestEnvironment) {
            "yfd-horizon-test"
        } else {
            "yfd-horizon-online"
        }
    }

    override val ossDirectory: String get() {
        return "horizon-public"
    }

    override val baseUrl: String get() {
        // Uses the same flag as bucket, so the two always agree with each other.
        return if (getAppInfoService().isTestEnvironment) {
            "https://test.example"
        } else {
            "https://online.example"
        }
    }

    override val environmentType: Environment2 get() {
        return Environment2.fromValue(AppConfig.baseUrl)
    }

}
