/*
 * Starts the web page activity from parsed route options. openWebPage forwards unchanged to
 * startWebActivity, which packs the options into intent extras and adds a bottom-up transition
 * when asked and possible. Two extension functions wrap a route source in the host-defaulting or
 * login-guard router.
 */
package app.router2

import android.content.Intent
import app.router.ActivityStarter
import app.router.ActivityStarterAdapter
import app.uri.UriSource
import com.vallenix.android.aries.dp.base.lib.utils.ActivityUtils
import com.vallenix.horizon.activity.WebActivity
import com.vallenix.horizon.base.extensions.getApplication

/**
 * WebView open及其相关通用方法
 */
fun openWebPage(
    context: ActivityStarter,
    title: String?,
    url: String?,
    hideTitleBar: Boolean,
    hideStatusBar: Boolean,
    canBackPressed: Boolean,
    needEnterAnimate: Boolean,
    needExitAnimate: Boolean,
    exitAnim: String?,
    enterAnim: String?,
    stateViewBg: Int?,
    isFullScreen: Boolean,
    screenType: String?,
    entryPage: String?
) {
        startWebActivity(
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
}

fun startWebActivity(
    context: ActivityStarter,
    title: String?,
    url: String?,
    hideTitleBar: Boolean,
    hideStatusBar: Boolean,
    canBackPressed: Boolean,
    needEnterAnimate: Boolean,
    needExitAnimate: Boolean,
    exitAnim: String?,
    enterAnim: String?,
    stateViewBg: Int?,
    isFullScreen: Boolean,
    screenType: String?,
    entryPage: String?
) {
    // Some extra keys differ from the parameter names: hideTitleBar goes under hideNavigation and
    // canBackPressed under can_back_pressed, and needEnterAnimate is not put at all.
    Intent(getApplication(), WebActivity::class.java).apply {
        putExtra("title", title)
        putExtra("url", url)
        putExtra("hideNavigation", hideTitleBar)
        putExtra("hideStatusBar", hideStatusBar)
        putExtra("can_back_pressed", canBackPressed)
        putExtra("exit_anim", exitAnim)
        putExtra("enter_anim", enterAnim)
        putExtra("isFullScreen", isFullScreen)
        putExtra("screen_type", screenType)
        putExtra("entryPage", entryPage)
        putExtra("needExitAnimate", needExitAnimate)
        putExtra("state_view_bg", stateViewBg)
    }.also {
        context.startActivityForResult2(it, -1)
    }

    // The transition runs after the start call and only when the starter wraps an activity.
    if (needEnterAnimate) {
        (context as? ActivityStarterAdapter)?.let {
            ActivityUtils.applyBottomUpTransition(it.activity)
        }
    }
}

/**
 * Wrappers nest in call order, so the last one applied sees the uri first:
 * wrapWithHostDefault().wrapWithLoginGuard() checks login before the host is defaulted.
 */
fun UriSource.wrapWithHostDefault(): UriSource {
    return HostDefaultingRouter(this)
}

fun UriSource.wrapWithLoginGuard(): UriSource {
    return LoginGuardRouter(this)
}
