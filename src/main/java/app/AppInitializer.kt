package app

/**
 * What the application tells about itself to the code that starts it.
 */
interface AppInitializer {
    /**
     * True for a cut-down build of the app.
     */
    val isLiteMode: Boolean
}
