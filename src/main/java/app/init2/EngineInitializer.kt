/*
 * Startup step that brings up the engine, then pushes the current user ID into it.
 */
package app.init2

import android.app.Application
import app.startup.ApplicationInitializer

class EngineInitializer: ApplicationInitializer {
    override fun initialize(application: Application) {
        EngineSetup.initEngine(application)
        EngineSetup.syncUserId()
    }
}
