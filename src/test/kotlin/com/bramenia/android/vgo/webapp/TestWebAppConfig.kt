/*
 * Builds a WebAppConfig for tests from small anonymous implementations of the bridge interfaces.
 * Two mutable fields link it to a test: cookieSyncs counts CookieDelegate.sync calls, and
 * userLoggedIn is what LoginChecker reports. The other pieces give fixed answers. The app reports
 * version 1.0, no permission request is handled, and debug is off. Page info returns itself, and
 * views are shown or hidden only through their visibility.
 */
package com.bramenia.android.vgo.webapp

import android.app.Activity
import android.content.Context
import android.view.View
import app.bridge2.ActivityPermissionChecker
import app.bridge2.AppConfigDelegate
import app.bridge2.AppInfoProvider
import app.bridge2.ControllerFactory
import app.bridge2.CookieDelegate
import app.bridge2.DataSupplier
import app.bridge2.LoginChecker
import app.bridge2.ResourceInterceptor
import app.bridge2.ShareCallback
import app.bridge2.ViewController
import app.bridge2.ViewControllerProvider
import logging.PageInfo
import webapp.WebApp

/**
 * The web container's settings for tests, as WebAppConfigFactory would give them: plain state views,
 * no interception, cookie syncs counted.
 */
class TestWebAppConfig {
    var cookieSyncs = 0
    var userLoggedIn = false

    val config = WebAppConfig(
        object : AppInfoProvider {
            override fun getAppVersion() = "1.0"
            override fun getAppName() = "horizon"
        },
        object : CookieDelegate {
            override fun sync() {
                cookieSyncs++
            }
        },
        object : ActivityPermissionChecker {
            // Returning false for every activity and type list means no permission request is
            // handled here.
            override fun canHandle(activity: Activity, types: List<*>) = false
        },
        object : LoginChecker {
            override fun isUserLogin() = userLoggedIn
        },
        object : ShareCallback {
            override fun share(webApp: WebApp, shareService: String?, id: String?, title: String?, content: String?, imageUrl: String?) {}
        },
        object : ResourceInterceptor {
            override fun interceptRequest(context: WebApp, url: String) = null
        },
        object : AppConfigDelegate {
            override fun isDebug() = false
        },
        object : DataSupplier {
            // extra and log return the same instance, so chained logging calls work and record
            // nothing.
            override fun getData(): PageInfo = object : PageInfo {
                override fun extra(key: String?, value: Any?): PageInfo = this
                override fun log(path: String?): PageInfo = this
            }
        },
        object : ControllerFactory {
            // Every id, null included, gets a controller of the same kind.
            override fun getController(id: String?) = object : ViewControllerProvider {
                override fun getViewController() = object : ViewController {
                    override fun createView(context: Context) = View(context)
                    // Show, hide and remove map to VISIBLE, INVISIBLE and GONE, so a test can tell
                    // the three apart from the view's visibility.
                    override fun showView(view: View) { view.visibility = View.VISIBLE }
                    override fun hideView(view: View) { view.visibility = View.INVISIBLE }
                    // The animation callback runs only when the view is clicked, so a test ends an
                    // animation by clicking the view.
                    override fun animateView(view: View, callback: Function0<*>) { view.setOnClickListener { callback() } }
                    override fun removeView(view: View) { view.visibility = View.GONE }
                }
            }
        },
    )
}
