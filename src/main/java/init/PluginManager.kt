/*
 * Collects initializers and runs them in insertion order on initAll; addPlugins appends the whole
 * list unless every element is already present.
 */
package init

import android.app.Application
import app.startup.ApplicationInitializer

class PluginManager {
    private val plugins = mutableListOf<ApplicationInitializer>()

    fun initAll(application: Application) {
        plugins.forEach { plugin -> plugin.initialize(application) }
    }

    fun addPlugins(list: List<ApplicationInitializer>) {
        if (!plugins.containsAll(list)) {
            plugins.addAll(list)
        }
    }
}
