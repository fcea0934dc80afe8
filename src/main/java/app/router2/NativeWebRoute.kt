/*
 * Opens any http or https url in the in-app web page and reads display options from its query
 * parameters. The page gets a url with nativeTitle removed and common parameters appended; other
 * schemes are declined with false.
 */
package app.router2

import android.net.Uri
import app.router.ActivityStarter
import app.router.UrlHandler
import app.router.UrlRouter
import com.vallenix.horizon.base.utils.UrlParamUtils

/**
 * @Description http(s) scheme
 */
class NativeWebRoute : UrlHandler {
    override fun handleUrl(context: ActivityStarter, url: Uri): Boolean {
        if (canHandleUrl(url)) {
            // nativeTitle 用作导航栏标题
            val title: String? = url.getQueryParameter("nativeTitle")
            // 移除 nativeTitle，把剩余的参数传给H5
            val urlWithoutTitle = UrlParamUtils.removeQueryParameters(url, "nativeTitle")
            // Either spelling hides the bar: ?hideNavigation=false&hideTitleBar=1 gives true,
            // since any value other than false or 0 counts as true.
            val hideTitleBar = url.getBooleanQueryParameter("hideNavigation", false)
                    || url.getBooleanQueryParameter("hideTitleBar", false)
            val hideStatusBar = url.getBooleanQueryParameter("hideStatusBar", false)
                    || url.getBooleanQueryParameter("immerseStatusBar", false)
            // Back press stays enabled unless canBackPressed is given as false or 0.
            val canBackPressed = url.getBooleanQueryParameter("canBackPressed", true)
            val isFullScreen = url.getBooleanQueryParameter("isFullScreen", false)
            val needEnterAnimate = url.getBooleanQueryParameter("needEnterAnimate", false)
            val needExitAnimate = url.getBooleanQueryParameter("needExitAnimate", false)
            val screenType = url.getQueryParameter("screen_type")
            val entryPage = url.getQueryParameter("entryPage")
            val exitAnim = url.getQueryParameter("exit_anim")
            val enterAnim = url.getQueryParameter("enter_anim")
            // A missing or non-numeric value becomes null.
            val stateViewBg = url.getQueryParameter("state_view_bg")?.toIntOrNull()
            // Only nativeTitle is stripped, so the other display flags stay in the url the page
            // loads.
            openWebPage(
                context,
                title,
                UrlParamUtils.appendCommonParams(urlWithoutTitle).toString(),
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
        return false
    }

    override fun canHandleUrl(url: Uri): Boolean {
        return UrlRouter.isHttpScheme(url.scheme)
    }
}
