/*
 * Takes "native" URIs and hands them on under the wrapped router's scheme.
 */
package app.uri

class NativeSchemeRouter(realRouter: UriSource) : SchemeReplacingRouter(realRouter) {
    override fun scheme(): String {
        return "native"
    }
}
