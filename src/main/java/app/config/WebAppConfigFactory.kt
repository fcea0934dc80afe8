/*
 * Assembles the WebAppConfig that sets up the web container, filling each slot with a small
 * anonymous adapter onto app settings, cookie sync, URL routing, user info, logging and state
 * views. Its main work is the page-load callback, which creates the bridge delegates from
 * ApiConfigProvider and registers the common, Horizon and log JavaScript APIs on each loaded
 * WebApp.
 */
package app.config

import android.app.Activity
import app.bootstrap.AppConfig
import app.bridge2.ActivityPermissionChecker
import app.bridge2.AppConfigDelegate
import app.bridge2.ControllerFactory
import app.bridge2.CookieDelegate
import app.bridge2.DataSupplier
import app.bridge2.PageLoadCallback
import app.bridge2.ResourceInterceptor
import app.bridge2.AppInfoProvider
import app.bridge2.ViewControllerProvider
import logging.PageInfo
import app.router.UrlRouter
import webapp.WebApp
import app.webkit.CookieUpdater
import app.webview.bridge.CommonWebViewBridge
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.base.utils.CookieUtils
import com.vallenix.horizon.service_impl.clog.CLogFrogDelegate
import com.vallenix.horizon.webapp.jsbridge.HorizonLogBridge
import com.vallenix.horizon.webapp.jsbridge.HorizonWebViewBridge
import com.vallenix.horizon.webapp.jsbridge.attachBridge
import com.vallenix.horizon.webview_monitor.WebViewMonitorClientProvider
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.bramenia.android.vgo.webapp.WebAppConfig

object WebAppConfigFactory {
    
    @JvmStatic
    fun createWebAppConfig(): WebAppConfig {
        // The arguments before apiRegistrar are positional, so their order has to follow the
        // WebAppConfig constructor.
        return WebAppConfig(
            object : AppInfoProvider {
                override fun getAppName(): String = AppConfig.appScheme
                override fun getAppVersion(): String = AppConfig.sdkName
            },
            object : CookieDelegate {
                override fun sync() = CookieUtils.syncCookies()
            },
            object : ActivityPermissionChecker {
                // canHandle does the routing itself and returns UrlRouter's result.
                override fun canHandle(activity: Activity, urls: List<*>): Boolean =
                    @Suppress("UNCHECKED_CAST")
                    UrlRouter.routeUrlsFromActivity(activity, urls as List<String?>)
            },
            UserInfoProviderImpl(),
            CookieUpdater(),
            object : ResourceInterceptor {
                // Returning null for every URL substitutes no response, so requests load normally.
                override fun interceptRequest(iWebApp: WebApp, url: String): WebResourceResponse? = null
            },
            object : AppConfigDelegate {
                override fun isDebug(): Boolean = AppConfig.isBaseUrlDefault
            },
            object : DataSupplier {
                override fun getData(): PageInfo = CLogFrogDelegate()
            },
            object : ControllerFactory {
                // The key is ignored, including null, and each call makes a new StateViewFactory.
                override fun getController(key: String?): ViewControllerProvider? = StateViewFactory()
            },
            apiRegistrar = object : PageLoadCallback {
                override fun onPageLoaded(webApp: WebApp) {
                    // One delegate instance is shared by the common bridge and the Horizon bridge,
                    // and is stored on the WebView under this id before any bridge is added.
                    val apiDelegates = ApiConfigProvider.createConfig()
                    webApp.webView.setTag(IdResources.vgo_basewebapi_tag_baseapiconfig, apiDelegates)
                    val commonBridge = CommonWebViewBridge(webApp, apiDelegates)
                    // The return value of attachBridge, not commonBridge itself, is what gets
                    // registered.
                    webApp.addWebAppApi(commonBridge.attachBridge(apiDelegates))
                    
                    // The Horizon bridge gets the same delegates directly, while the log bridge
                    // needs none.
                    webApp.addWebAppApi(HorizonWebViewBridge(webApp, apiDelegates))
                    webApp.addWebAppApi(HorizonLogBridge())
                }
            },
            webViewClientDelegate = WebViewMonitorClientProvider()
        )
    }

}
