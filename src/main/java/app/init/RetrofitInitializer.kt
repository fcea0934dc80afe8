/*
 * Start-up step with an empty initialize; running it performs no work.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer

/**
 * A start-up step with nothing to do in this version of the app: each API's Retrofit service is
 * made on demand by the network service (IDPNetService.createService).
 */
class RetrofitInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
    }
}
