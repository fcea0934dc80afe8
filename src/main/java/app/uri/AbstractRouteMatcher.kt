/*
 * Base for routes that match the "dev" scheme, the source's host and one exact path, all compared
 * case-insensitively. canHandleUrl also asks the matchesCustom hook. handleUrl checks only scheme,
 * host and path before calling handleRoute.
 */
package app.uri

import android.net.Uri
import app.router.ActivityStarter

abstract class AbstractRouteMatcher : UriSource {
    private var path: String

    constructor(path: String) {
        this.path = path
    }

    override fun scheme(): String {
        return "dev"
    }

    override fun handleUrl(routerContext: ActivityStarter, uri: Uri): Boolean {
        return matchesUri(uri) && handleRoute(routerContext, uri)
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return matchesUri(uri) && matchesCustom(uri)
    }

    abstract fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean

    fun matchesScheme(uri: Uri): Boolean {
        // A URI with no scheme gives null here, so the comparison is false.
        return scheme().equals(uri.scheme, true)
    }

    fun matchesHost(uri: Uri): Boolean {
        return host().equals(uri.host, true)
    }

    open fun matchesPath(uri: Uri): Boolean {
        // Subclasses can override this for looser path matching.
        return path.equals(uri.path, true)
    }

    open fun matchesCustom(uri: Uri): Boolean {
        return true
    }

    fun matchesUri(uri: Uri): Boolean {
        return matchesScheme(uri) && matchesHost(uri) && matchesPath(uri)
    }
}
