/*
 * Wraps a route source so that handling requires a logged-in user, while matching and scheme
 * lookups still delegate unchanged.
 */
package app.router2

import android.net.Uri
import app.router.ActivityStarter
import app.router.UrlRouter
import app.uri.DelegatingRouter
import app.uri.UriSource
import app.uri.RouterUtils.buildUri
import com.vallenix.horizon.base.extensions.getUserInfoService

/**
 * 未登录时改为打开登录页的路由包装
 */
class LoginGuardRouter(realRouter: UriSource) : DelegatingRouter(realRouter) {

    override fun handleUrl(starter: ActivityStarter, uri: Uri): Boolean {
        if (getUserInfoService().isUserLogin()) {
            return getRealRouter().handleUrl(starter, uri)
        } else {
            // 未登录，打开登录页
            val loginUri = buildUri("/login")
            // When logged out, the original uri is dropped and the result is whatever routing the
            // login uri returns.
            return UrlRouter.routeUrl(starter, loginUri)
        }
    }

    override fun canHandleUrl(uri: Uri): Boolean {
        return getRealRouter().canHandleUrl(uri)
    }

    override fun scheme(): String {
        return getRealRouter().scheme()
    }
}
