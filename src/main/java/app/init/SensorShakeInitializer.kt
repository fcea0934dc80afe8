/*
 * Start-up step with an empty initialize, so running it has no effect on the application.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer

/**
 * A start-up step with nothing to do in this version of the app: it holds no shake handling; the
 * debug screens are opened from the home screen.
 */
class SensorShakeInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
    }
}
