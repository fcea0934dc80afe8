package app.init

import android.app.Application
import app.startup.ApplicationInitializer

/**
 * A start-up step with nothing to do in this version of the app: its players stream their videos
 * with no shared cache to set up.
 */
class VideoCacheInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
    }
}
