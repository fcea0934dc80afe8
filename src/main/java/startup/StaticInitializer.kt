/*
 * initialize() has an empty body, so calling it only loads this object and changes nothing else.
 */
package startup

/**
 * The application's class-load step: HorizonApplication's companion runs it once, before any
 * instance exists. Nothing in this version of the app has to be set up that early; the start-up
 * work is done by PluginConfig's initializers from Application.onCreate.
 */
object StaticInitializer {
    fun initialize() {
    }
}
