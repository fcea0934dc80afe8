/*
 * Wraps a source so that incoming URIs get their host rewritten to "hostAny".
 */
package app.uri

class HostAnyRouter(
    realRouter: UriSource
) : HostReplacingRouter(realRouter) {
    override fun host(): String {
        return "hostAny"
    }
}
