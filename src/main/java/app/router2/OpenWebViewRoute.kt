/*
 * Handles openWebView links whose url query parameter names the page to show. It builds the same
 * display options as the http route, but reads the title from title and keeps the outer uri's
 * other parameters out of the page url.
 */
package app.router2

import android.net.Uri
import app.router.ActivityStarter
import app.uri.AbstractRouteMatcher
import com.vallenix.horizon.base.utils.UrlParamUtils

/**
 *  打开webview 的路由
 */
class OpenWebViewRoute : AbstractRouteMatcher("/openWebView") {
    // /hostAny/openWebView?url=http://xxxxxxxxx
    override fun getDefaultHost(): String = "hostAny"

    override fun handleRoute(context: ActivityStarter, uri: Uri): Boolean {
        val title = uri.getQueryParameter("title")
        // Without a url parameter the route declines by returning false.
        val rawUrl = uri.getQueryParameter("url") ?: return false
        // getQueryParameter returns the decoded value, so an encoded inner url keeps its own query
        // string, and common parameters are appended after it.
        val url = UrlParamUtils.appendCommonParams(Uri.parse(rawUrl)).toString()

        val hideTitleBar = uri.getBooleanQueryParameter("hideNavigation", false)
                || uri.getBooleanQueryParameter("hideTitleBar", false)
        val hideStatusBar = uri.getBooleanQueryParameter("hideStatusBar", false)
                || uri.getBooleanQueryParameter("immerseStatusBar", false)
        val canBackPressed = uri.getBooleanQueryParameter("canBackPressed", true)
        val needEnterAnimate = uri.getBooleanQueryParameter("needEnterAnimate", false)
        val needExitAnimate = uri.getBooleanQueryParameter("needExitAnimate", false)
        val isFullScreen = uri.getBooleanQueryParameter("isFullScreen", false)
        val screenType = uri.getQueryParameter("screen_type")

        val entryPage = uri.getQueryParameter("entryPage")
        val exitAnim = uri.getQueryParameter("exit_anim")
        val enterAnim = uri.getQueryParameter("enter_anim")
        // A non-numeric background value becomes null instead of failing.
        val stateViewBg = uri.getQueryParameter("state_view_bg")?.toIntOrNull()

        openWebPage(
            context,
            title,
            url,
            hideTitleBar,
            hideStatusBar,
            canBackPressed,
            needEnterAnimate,
            needExitAnimate,
            exitAnim,
            enterAnim,
            stateViewBg,
            isFullScreen,
            screenType,
            entryPage
        )
        return true
    }
}
