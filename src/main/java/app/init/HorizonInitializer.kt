/*
 * Start-up step that runs the app initializer before the module registry, so module routes are
 * registered only after AppContext and the callbacks are set up.
 */
package app.init

import android.app.Application
import app.bootstrap.AppInitializer
import app.bootstrap.ModuleRegistry
import app.startup.ApplicationInitializer

/**
 * The app's own start-up step: sets up AppContext and the app-wide callbacks, then registers the
 * routes of every module.
 */
class HorizonInitializer(
    private val appInitializer: AppInitializer,
    private val moduleRegistry: ModuleRegistry,
) : ApplicationInitializer {
    override fun initialize(application: Application) {
        appInitializer.initialize(application)
        moduleRegistry.registerModules()
    }
}
