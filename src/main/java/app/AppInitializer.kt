package app

/**
 * What the application tells about itself to the code that starts it.
 */
interface AppInitializer {
    /**
     * True for a cut-down build of the app.
     */
    val isLiteMode: Boolean

    /**
     * Starts what waits for the user's privacy consent; called once the user accepts it.
     */
    fun initFullSdks()
}
