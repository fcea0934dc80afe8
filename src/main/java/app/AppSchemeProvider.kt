/*
 * Implemented by the application to report its URL scheme string.
 */
package app

/**
 * The app's own URL scheme (R.string.app_scheme), which the routes take as their own.
 */
interface AppSchemeProvider {
    fun getAppScheme(): String
}
