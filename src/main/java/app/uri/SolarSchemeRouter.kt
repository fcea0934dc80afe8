/*
 * The scheme is read from SolarRouterHolder's delegate on every call, not cached.
 */
package app.uri

class SolarSchemeRouter(realRouter: UriSource) : SchemeReplacingRouter(realRouter) {
    override fun scheme(): String {
        return SolarRouterHolder.getSolarRouterDelegate().get()
    }
}
