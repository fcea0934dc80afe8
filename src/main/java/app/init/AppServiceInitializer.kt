/*
 * Start-up step that initialises DPServiceProvider with the application, so later steps can fetch
 * services from it.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider

/**
 * Loads the app's services into DPServiceProvider from the generated service maps.
 */
class AppServiceInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
        DPServiceProvider.init(application, false)
    }
}
