/*
 * Start-up step that sets up the service registry and MMKV first, so the web config is built last,
 * after everything it can read through is ready.
 */
package app.setup

import android.app.Application
import app.bridge2.WebAppConfigHolder
import app.config.WebAppConfigFactory
import app.service.DPServiceProvider
import app.startup.ApplicationInitializer
import com.tencent.mmkv.MMKV

/**
 * Starts what the app's settings are read through before the privacy consent is known: the service
 * registry and the key-value store behind the preference stores. Then sets the web pages' config.
 */
class ConfigInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        DPServiceProvider.init(application, false)
        // MMKV has to be initialised before the preference stores open any MMKV instance.
        MMKV.initialize(application)
        WebAppConfigHolder.setWebAppConfig(WebAppConfigFactory.createWebAppConfig())
    }
}
