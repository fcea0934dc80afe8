package app.config

import android.app.Activity
import app.bootstrap.AppConfig
import app.bridge2.ActivityPermissionChecker
import app.bridge2.BaseUrlChecker
import app.bridge2.ControllerFactory
import app.bridge2.CookieSyncer
import app.bridge2.DataSupplier
import app.bridge2.PageLoadCallback
import app.bridge2.ResourceInterceptor
import app.bridge2.AppInfoProvider
import app.bridge2.ViewControllerProvider
import app.logging.PageInfo
import app.router.UrlRouter
import app.webapp.WebApp
import app.webkit.CookieUpdater
import app.webview.bridge.CommonWebViewBridge
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.base.utils.CookieUtils
import com.vallenix.horizon.service_impl.clog.CLogFrogDelegate
import com.vallenix.horizon.webapp.jsbridge.HorizonLogBridge
import com.vallenix.horizon.webapp.jsbridge.HorizonWebViewBridge
import com.vallenix.horizon.webapp.jsbridge.JsBridgeExtensions
import com.vallenix.horizon.webview_monitor.WebViewMonitorClientProvider
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.bramenia.android.vgo.webapp.WebAppConfig

object WebAppConfigFactory {
    
    @JvmStatic
    fun createWebAppConfig(): WebAppConfig {
        // Arguments before extraProvider are positional and must follow the WebAppConfig
        // constructor order.
        return WebAppConfig(
            object : AppInfoProvider {
                override fun getAppName(): String = AppConfig.getAppScheme()
                override fun getAppVersion(): String = AppConfig.getSdkName()
            },
            object : CookieSyncer {
                override fun syncCookies() = CookieUtils.syncCookies()
            },
            object : ActivityPermissionChecker {
                override fun shouldShowRationale(activity: Activity, urls: List<String>): Boolean =
                    UrlRouter.routeUrlsFromActivity(activity, urls)
            },
            UserInfoProviderImpl(),
            CookieUpdater(),
            object : ResourceInterceptor {
                // Never intercepts, so every resource loads normally.
                override fun intercept(iWebApp: WebApp, url: String): WebResourceResponse? = null
            },
            object : BaseUrlChecker {
                override fun isBaseUrlDefault(): Boolean = AppConfig.isBaseUrlDefault()
            },
            object : DataSupplier {
                override fun getPageInfo(): PageInfo = CLogFrogDelegate()
            },
            object : ControllerFactory {
                // The key is ignored; every lookup gets a new StateViewFactory.
                override fun getController(key: String): ViewControllerProvider? = StateViewFactory()
            },
            extraProvider = null,
            pageLoadCallback = object : PageLoadCallback {
                // This runs on every page load, and each run builds new delegates and adds the
                // bridges again.
                override fun onLoaded(webApp: WebApp) {
                    // The client config is stored on the WebView under this id before any bridge
                    // is added.
                    webApp.webView.setTag(IdResources.vgo_basewebapi_tag_baseapiconfig, ClientConfigProvider.createConfig())
                    // One delegate instance is shared by the common bridge, its encryption wrapper
                    // and the Horizon bridge.
                    val apiDelegates = ApiConfigProvider.createConfig()
                    val commonBridge = CommonWebViewBridge(webApp, apiDelegates)
                    // The common bridge is registered only in its encrypted wrapper, never on its
                    // own.
                    webApp.add(JsBridgeExtensions.withEncryption(commonBridge, apiDelegates))
                    
                    webApp.add(HorizonWebViewBridge(webApp, apiDelegates))
                    webApp.add(HorizonLogBridge())
                }
            },
            webViewMonitor = WebViewMonitorClientProvider()
        )
    }

}
