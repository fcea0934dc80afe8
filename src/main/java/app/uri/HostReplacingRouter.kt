/*
 * Passes URIs to the wrapped source after swapping their host for this router's host(). The scheme
 * is kept from the wrapped source.
 */
package app.uri

import android.net.Uri
import app.router.ActivityStarter

abstract class HostReplacingRouter : DelegatingRouter {
    constructor(realRouter: UriSource) : super(realRouter)

    override fun scheme(): String {
        return getRealRouter().scheme()
    }

    override fun handleUrl(routerContext: ActivityStarter, uri: Uri): Boolean {
        return getRealRouter().handleUrl(routerContext, rewriteHost(uri))
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return getRealRouter().canHandleUrl(rewriteHost(uri))
    }

    protected fun rewriteHost(uri: Uri): Uri {
        // URIs with a blank host or path are forwarded unchanged.
        if (uri.host.isNullOrBlank() || uri.path.isNullOrBlank()) {
            return uri
        }
        // String.replace swaps every occurrence of the old host text anywhere in the URI string,
        // not only in the authority.
        return Uri.parse(uri.toString().replace(uri.host!!, host()))
    }
}
