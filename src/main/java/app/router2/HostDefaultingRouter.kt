/*
 * Wraps another route source and rewrites a uri with an empty path before both matching and
 * handling, placing the source's default host after the scheme. Scheme lookups pass straight
 * through.
 */
package app.router2

import android.net.Uri
import app.router.ActivityStarter
import app.uri.DelegatingRouter
import app.uri.RouteConfig
import app.uri.UriSource

class HostDefaultingRouter(realRouter: UriSource) : DelegatingRouter(realRouter) {

    /**
     * 如果 uri 没有 path 且真实路由配置了默认 host，则在 scheme 之后插入该 host
     */
    private fun withDefaultHost(uri: Uri): Uri {
        val realRouter = getRealRouter()
        val defaultHost: String? = (realRouter as? RouteConfig)?.getDefaultHost()
        if (!defaultHost.isNullOrBlank()) {
            if (uri.path.isNullOrBlank()) {
                val uriStr = uri.toString().replaceFirst("://", "://$defaultHost/")
                return Uri.parse(uriStr)
            }
        }
        return uri
    }

    override fun handleUrl(starter: ActivityStarter, uri: Uri): Boolean {
        return getRealRouter().handleUrl(starter, withDefaultHost(uri))
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return getRealRouter().canHandleUrl(withDefaultHost(uri))
    }

    override fun scheme(): String {
        return getRealRouter().scheme()
    }
}
