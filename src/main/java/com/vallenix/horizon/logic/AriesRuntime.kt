/*
 * Holds app-wide runtime state: the tracked current activity and the session cookies for the base
 * API URL. onLaunch starts the version fetch and diagnostics only after the privacy agreement is
 * accepted. clearSessionCookies rebuilds the cookie store without the named session cookies and
 * then syncs cookies. kickOutLogin clears login state and user info off the main thread, then
 * routes to the login page. getCurrentActivity depends on callers keeping setCurrentActivity up to
 * date and returns null once that activity is finishing or destroyed.
 */
package com.vallenix.horizon.logic

import android.app.Activity
import com.vallenix.android.aries.dp.base.lib.utils.StringUtils
import com.vallenix.horizon.activity.RouterActivity
import com.vallenix.horizon.activity.SchemeRouterActivity
import com.vallenix.horizon.activity.SplashActivity
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.utils.CookieUtils
import app.config3.ApiUrls
import diagnostics.DiagnosticsCollector
import dns.CookieStore2
import app.callback2.LoginMigrateManager
import app.router.UrlRouter
import app.uri.RouterUtils
import app.text.UserInfoHolder
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Cookie

object AriesRuntime {

    /**
     * Stays set until setCurrentActivity replaces it; readers go through getCurrentActivity, which
     * hides dead activities.
     */
    private var currentActivity: Activity? = null

    private val sessionCookieNames: Array<String> = arrayOf(
        "persistent",
        "g_sess",
        "sess",
        "userid"
    )

    fun clearSessionCookies() {
        val cookies = getCookies()
        var newCookies = mutableListOf<Cookie>()

        /**
         * 需要删除的session cookie:
         *  1. persistent
         *  2. g_sess
         *  3. sess
         *  4. userid
         */
        cookies
                .filter { StringUtils.isNotBlank(it.name) }
                .forEach { cookie ->
                    var shouldKeep = true
                    // A cookie is kept only if its trimmed name matches none of
                    // sessionCookieNames, so " sess" is removed. Blank-named cookies were already
                    // filtered out and are dropped as well.
                    sessionCookieNames
                            .forEach {
                                if (it == cookie.name.trim { c -> c <= ' ' }) {
                                    shouldKeep = shouldKeep && false
                                }
                            }

                    if (shouldKeep) {
                        newCookies.add(cookie)
                    }
                }

        // The whole store is cleared, then only the kept cookies read from the base URL are
        // re-added, each with a null URI.
        CookieStore2.getInstance().removeAll()
        if (newCookies.size > 0) {
            newCookies.forEach {
                CookieStore2.getInstance().add(null, it)
            }
        }

        CookieUtils.syncCookies()
    }

    fun onLaunch() {
        // Before the agreement is accepted, launch does no network fetch or diagnostics
        // collection.
        if (HorizonBasePrefStore.isPrivacyAgreementAccepted()) {
            AppVersionLogic.fetchAppVersion()
            DiagnosticsCollector.collectInfo()
        }
    }

    fun onResume() {
    }

    fun getCurrentActivity(): Activity? {
        // Finishing or destroyed activities are reported as null, so fetchAppVersion never shows a
        // dialog on a dead screen.
        return if (currentActivity == null ||
            currentActivity?.isDestroyed == true ||
            currentActivity?.isFinishing == true
        ) {
            null
        } else {
            currentActivity
        }
    }

    fun getCookies(): MutableList<Cookie> {
        // Returns only cookies the store matches to the horizon base URL.
        return  CookieStore2.getInstance().get(URI.create(ApiUrls.horizonBaseUrl))
    }

    //判断是否是路由界面
    fun isRouteActivity(activity: Activity) =
        activity is RouterActivity || activity is SplashActivity || activity is SchemeRouterActivity

    fun kickOutLogin(activity: Activity) {
        //清除旧用户数据
        MainScope().launch(Dispatchers.IO) {
            clearLoginState()
            UserInfoHolder.clearUserInfo()
            withContext(Dispatchers.Main) {
                UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/login"))
            }
        }
    }

    fun savePhone(phone: String) {
        LoginMigrateManager.loginMigrate(phone)
    }

    fun clearLoginState() {
        LoginMigrateManager.runLogoutMigrate()
    }

    fun setCurrentActivity(activity: Activity?) {
        // Passing null clears the tracked activity.
        currentActivity = activity
    }
}
