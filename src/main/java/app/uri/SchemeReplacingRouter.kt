/*
 * Lets a wrapped source accept URIs under a different scheme. When the URI's scheme equals
 * scheme(), it is rewritten to the wrapped scheme before handling or checking. Both entry points
 * are final, so subclasses only choose the scheme.
 */
package app.uri

import android.net.Uri
import app.router.ActivityStarter

abstract class SchemeReplacingRouter : DelegatingRouter {
    constructor(realRouter: UriSource) : super(realRouter)

    abstract override fun scheme(): String

    final override fun handleUrl(routerContext: ActivityStarter, uri: Uri): Boolean {
        return getRealRouter().handleUrl(routerContext, replaceScheme(uri))
    }

    final override fun canHandleUrl(uri: Uri): Boolean {
        return getRealRouter().canHandleUrl(replaceScheme(uri))
    }

    private fun replaceScheme(uri: Uri): Uri {
        if (scheme().equals(uri.scheme, true)) {
            // replace changes every occurrence of the scheme text in the whole URI string.
            return Uri.parse(uri.toString().replace(scheme(), getRealRouter().scheme()))
        }
        return uri
    }
}
