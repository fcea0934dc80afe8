/*
 * Start-up step whose initialize does nothing, so it can stay in the step list without effect.
 */
package app.init

import android.app.Application
import app.startup.ApplicationInitializer

/**
 * A start-up step with nothing to do in this version of the app: the engine's native library is
 * loaded by EngineInitializer (YLInit) and each other native library by the class that uses it.
 */
class NativeLibInitializer : ApplicationInitializer {
    override fun initialize(application: Application) {
    }
}
