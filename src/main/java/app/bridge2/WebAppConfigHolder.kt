/*
 * Process-wide holder for a WebAppConfig; reading globalWebAppConfig before setWebAppConfig throws
 * UninitializedPropertyAccessException.
 */
package app.bridge2

import com.bramenia.android.vgo.webapp.WebAppConfig

object WebAppConfigHolder {
    lateinit var globalWebAppConfig: WebAppConfig

    fun setWebAppConfig(webAppConfig: WebAppConfig) {
        globalWebAppConfig = webAppConfig
    }
}
