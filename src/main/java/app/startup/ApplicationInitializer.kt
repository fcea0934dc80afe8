/*
 * Contract for one start-up step, which is given the Application to set up.
 */
package app.startup

import android.app.Application

/**
 * One start-up step of the application; PluginManager runs them in the order PluginConfig lists.
 */
interface ApplicationInitializer {
    fun initialize(application: Application)
}
