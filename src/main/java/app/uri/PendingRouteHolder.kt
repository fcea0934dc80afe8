package app.uri

import app.router.ActivityStarter
import app.router.UrlRouter

/**
 * Holds a URL to be routed later; [routePending] routes it once and clears it.
 */
object PendingRouteHolder {
    var pendingUrl: String? = null

    fun routePending(routerContext: ActivityStarter) {
        pendingUrl?.let {
            if (it.isNotBlank()) {
                // The value is cleared before routing, so a nested call cannot route it twice.
                // Blank values stay stored.
                pendingUrl = null
                UrlRouter.routeUrl(routerContext, it)
            }
        }
    }
}
