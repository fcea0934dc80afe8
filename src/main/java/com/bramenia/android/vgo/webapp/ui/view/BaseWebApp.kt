/*
 * Implements a WebApp on top of a scrollable smtt WebView. Construction applies settings, the user
 * agent, and the chrome and client wiring from the global WebAppConfig; DefaultWebViewClient then
 * calls back into the view for page start, finish, error and URL override. Load state is a single
 * loadFailed flag that is reset on each page start and read on finish to decide success.
 * JavaScript APIs are registered through addWebAppApi and receive every activity result, while
 * runJavascript moves calls onto the thread that created the view until destroy. Visibility
 * changes wait until a JS bridge bean is set, and the login state seen at construction and at each
 * resume decides when cookies are resynced.
 */
package com.bramenia.android.vgo.webapp.ui.view

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.common.webview.base.JsBridgeBean
import com.bramenia.android.vgo.webapp.DefaultWebViewClient
import com.bramenia.android.vgo.webapp.WebAppConfig
import com.bramenia.android.vgo.webappinterface.WebAppApiAppearCallback
import com.bramenia.android.vgo.webappinterface.WebAppApiScrollToTopCallback
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import com.bramenia.android.vgo.webappinterface.WebAppUiDelegate
import h5.WebAppApi
import java.util.concurrent.CopyOnWriteArrayList
import app.bridge2.WebAppConfigHolder
import ta.WebViewInitializer
import ta.WebViewManager
import app.ui.BrowserLauncher
import webapp.LifecycleListener as WebViewLifecycleListener
import webapp.WebApp
import webview.ActivityResultBridge

open class BaseWebApp(context: Context?, attrs: AttributeSet?) :
    HorizonScrollableWebView(context, attrs), WebApp {
    var isCustomViewShown = false
    /**
     * Set by a reported load error and cleared by handlePageStarted; handlePageFinished reports
     * success only while it is false.
     */
    private var loadFailed = false
    private var destroyed = false

    /**
     * 当前是否对用户可见
     */
    private var visible = true

    /**
     * Holds the last visibility requested before onVisibilityChangeBean was set;
     * setOnVisibilityChangeBean replays it.
     */
    private var pendingVisibility: Boolean? = null

    /**
     * 页面js加载报错、页面加载出错、页面加载完成事件回调
     */
    open val webAppLoadDelegate: WebAppLoadListener?
        get() = loadListener


    private var loadListener: WebAppLoadListener? = null
    private var uiDelegate: WebAppUiDelegate? = null
    private var apiAppearCallback: WebAppApiAppearCallback? = null
    private var apiScrollToTopCallback: WebAppApiScrollToTopCallback? = null

    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var fileUploadCallback: ValueCallback<Uri>? = null
    var fileChooserParams: WebChromeClient.FileChooserParams? = null

    private var onVisibilityChangeBean: JsBridgeBean? = null

    override fun getWebView(): WebView = this

    private lateinit var webChromeClient: WebChromeClient

    private var wasUserLoggedIn = false
    /**
     * Every registered API, in registration order; handleActivityResult forwards each result to
     * all of them.
     */
    val webAppApis: MutableList<WebAppApi> = mutableListOf()

    open var frogPage = ""

    /**
     * web view onPause/onResume 生命周期监听
     */
    protected val lifecycleListeners =
        CopyOnWriteArrayList<WebViewLifecycleListener>()


    /**
     * The looper and handler belong to the constructing thread; runJavascript uses them to hop
     * back to that thread, and destroy nulls the handler.
     */
    private var looper = Looper.myLooper()
    private var handler: Handler? = Handler(Looper.myLooper())


    val webAppConfig = WebAppConfigHolder.globalWebAppConfig
    /**
     * Property initializers run before the init block, so both this client and webAppConfig exist
     * when init installs them.
     */
    val defaultWebViewClient = DefaultWebViewClient(this,webAppConfig)

    private val isOnOwnerThread: Boolean
        get() = looper != null && Looper.myLooper() == looper

    private val isUserLoggedIn: Boolean
        get() = webAppConfig.userDelegate.isUserLogin()


    /**
     * Callback clients and engine initialization come before the settings, the chrome and web view
     * clients are installed after them, and the login baseline is captured last so onResume has
     * something to compare against.
     */
    init {
        val callbackClient = WebViewSuperCallbackClient(this)
        setWebViewCallbackClient(callbackClient)
        setWebViewClientExtension(WebViewCallbackClientExtension(callbackClient))
        WebViewInitializer.initialize(getContext())

        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            builtInZoomControls = false
            databaseEnabled = true
            textZoom = 100
            domStorageEnabled = true
            val cacheDirPath = getContext().cacheDir.absolutePath
            setAppCachePath(cacheDirPath)
            allowFileAccess = true
            setAppCacheEnabled(true)
            // Appends the app name and version to the engine's default agent; for example, appName
            // Foo and appVersion 1.2.0 add " Foo/1.2.0" after the default string.
            userAgentString =
                String.format(
                    "%s %s/%s",
                    userAgentString,
                    webAppConfig.uaDelegate.appName,
                    webAppConfig.uaDelegate.appVersion
                )
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        WebViewManager.get().attach(this,true)
        settings.mediaPlaybackRequiresUserGesture = false
        val placeholderDelegate = webAppConfig.placeholderDelegate

        // The full chrome client needs an Activity; any other context gets a plain
        // WebChromeClient.
        webChromeClient = if (getContext() is Activity) {
            WebAppChromeClient(getContext() as Activity, this)
        } else {
            WebChromeClient()
        }
        setWebChromeClient(webChromeClient)
        // This goes through the overridden setWebViewClient, so the default client is wrapped by
        // webViewClientDelegate.
        setWebViewClient(defaultWebViewClient)
        // Downloads are handed to BrowserLauncher with the URL only; the user agent, disposition,
        // MIME type and length are not used.
        setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            BrowserLauncher.openUrl(
                webAppConfig.toastDelegate,
                activity,
                url
            )
        }
        if (webAppConfig.appConfigDelegate.isDebug) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // apiRegistrar's onPageLoaded runs once here, at construction, not on each page load.
        applyInterceptors()
        wasUserLoggedIn = this.isUserLoggedIn
    }


    /**
     * 打开文件选择器
     */
    fun tryOpenFileChooser(): Boolean {
        // createIntent is unavailable when no params were stored; that case and the case where no
        // activity handles the intent both clear filePathCallback and return false, so the caller
        // can report failure.
        val intent = fileChooserParams?.createIntent()
        return if (intent == null) {
            filePathCallback = null
            false
        } else {
            try {
                activity.startActivityForResult(intent, REQUEST_CODE_FILE_PICKER)
                true
            } catch (e: ActivityNotFoundException) {
                filePathCallback = null
                false
            }
        }
    }


    /**
     * 默认不拦截 URL 跳转
     */
    fun handleUrlOverride(
        webView: WebView,
        url: String?
    ): Boolean {
        return false
    }

    fun handleReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        val errorIgnoreDelegate = webAppConfig.optionalDelegate

        // Returning here leaves loadFailed unchanged, so the following page finish can still
        // report success.
        if (errorCode == -10 ) {
            // scheme 拦截不报错
            return
        }

        loadFailed = true
        // Posted so the listener runs on the UI thread after the current client callback returns.
        post { loadListener?.onLoadFail(errorCode) }
    }

    open fun dispatchVisibility(isVisible: Boolean) {
        val onVisibilityChangeBean = onVisibilityChangeBean
        if (onVisibilityChangeBean == null) {
            pendingVisibility = isVisible
            return
        }
        pendingVisibility = null

        // visible starts true, so a first dispatch of true changes nothing; a hide is recorded but
        // is not sent to JS while the activity is finishing.
        if (visible != isVisible) {
            visible = isVisible
            if (isVisible) {
                onVisibilityChangeBean?.trigger(
                    this,
                    null,
                    OnVisibilityChangedData(isVisible))
            } else if (!activity.isFinishing) {
                this.onVisibilityChangeBean?.trigger(
                    this,
                    null,
                    OnVisibilityChangedData(isVisible))
            }
        }
    }


    fun handlePageFinished(view: WebView, url: String?) {

        // Success is reported only if no error arrived since the last page start; onLoadFinish
        // fires either way.
        if (!loadFailed) {
            loadListener?.onLoadSuccess()
        }

        loadListener?.onLoadFinish()
    }

    fun handlePageStarted() {
        // Resets the error flag so that a failure on the previous page does not mark this one as
        // failed.
        loadFailed = false
        loadListener?.onLoadStart()
    }

    fun applyInterceptors() {
        webAppConfig.apiRegistrar?.onPageLoaded(this)
    }

    fun invokeApiAppearCallback() {
        apiAppearCallback?.onAppear()
    }

    fun invokeScrollToTopCallback() {
        apiScrollToTopCallback?.onScrollToTop()
    }

    override fun runJavascript(callback: String) {
        if (destroyed) {
            return
        }
        // Runs directly on the owner thread and otherwise posts there; after destroy the flag is
        // set and queued posts were removed, so the script is dropped.
        if (isOnOwnerThread) {
            evaluateJs(callback)
        } else {
            handler?.post { evaluateJs(callback) }
        }
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The view's own layout params, when set, take precedence over those passed with the
        // child.
        super.addView(child, index, layoutParams ?: params)
    }

    override fun addWebAppApi(webAppApi: WebAppApi) {
        webAppApis.add(webAppApi)
        // ActivityResultBridge APIs are exposed to JS under their own name through createBridge;
        // all others use the name WebView, the same rule UnregisterFilter matches on.
        if (webAppApi is ActivityResultBridge) {
            addJavascriptInterface(webAppApi.createBridge(), webAppApi.name)
        } else {
            addJavascriptInterface(webAppApi, "WebView")
        }
        webAppApi.register()
    }

    override fun removeLifecycleListener(webViewLifecycleListener: WebViewLifecycleListener) {
        lifecycleListeners.remove(webViewLifecycleListener)
    }


    override fun canGoBack(): Boolean {
        // Reports going back as possible whenever goBack would act: hiding a custom view, a UI
        // delegate's custom back, or otherwise the page history.
        return if (isCustomViewShown) {
            true
        } else {
            if (uiDelegate?.hasCustomBack() != true) {
                super.canGoBack()
            } else {
                true
            }
        }
    }


    override fun addLifecycleListener(webViewLifecycleListener: WebViewLifecycleListener) {
        // Duplicates are skipped so that each listener gets one onPause or onResume per event.
        if (!lifecycleListeners.contains(webViewLifecycleListener)) {
            lifecycleListeners.add(webViewLifecycleListener)
        }
    }

    override fun getActivity(): Activity = context as Activity

    override fun goBack() {
        if (isCustomViewShown) {
            webChromeClient.onHideCustomView()
        } else if (uiDelegate?.hasCustomBack() != true) {
            super.goBack()
        } else {
            uiDelegate?.onBackClick()
        }
    }


    override fun destroy() {
        super.destroy()
        destroyed = true
        // Drops queued runJavascript posts; with the handler null, later posts do nothing.
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    override fun onPause() {
        super.onPause()
        // The copy-on-write list lets listeners add or remove themselves during this loop.
        for (WebViewLifecycleListeners in lifecycleListeners) {
            WebViewLifecycleListeners.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // Cookies resync only when the login state changed since construction or the previous
        // resume, for example logged out at the last check and logged in now.
        if (wasUserLoggedIn != isUserLoggedIn) {
            webAppConfig.cookieDelegate.sync()
        }
        wasUserLoggedIn = this.isUserLoggedIn
        for (WebViewLifecycleListeners in lifecycleListeners) {
            WebViewLifecycleListeners.onResume()
        }
    }


    /**
     * The _kf parameter of the current page URL; null for a blank URL, a missing parameter or a
     * parse failure. DefaultWebViewClient attaches it to routed URLs.
     */
    internal val keyFrom: String?
        get() = if (url.isNotBlank()) {
            try {
                Uri.parse(url).getQueryParameter("_kf")
            } catch (t: Throwable) {
                null
            }
        } else null

    final override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        super.setLayoutParams(params)
        if (params == null) {
            return
        }
        val childCount: Int = this@BaseWebApp.getChildCount()
        if (childCount <= 0) {
            return
        }
        // Each child gets FrameLayout params with the new width and height, so children follow the
        // view's size.
        for (i in 0 until childCount) {
            val child: View? = this@BaseWebApp.getChildAt(i)
            child?.setLayoutParams(FrameLayout.LayoutParams(params.width, params.height))
        }
    }

    override fun setOnVisibilityChangeBean(onVisibilityChangeBean: JsBridgeBean) {
        this.onVisibilityChangeBean = onVisibilityChangeBean
        if (pendingVisibility != null) {
            // Replays a visibility change that arrived before the bean existed.
            dispatchVisibility(pendingVisibility!!)
        }
    }

    open fun setWebAppApiAppearCallback(apiAppearCallback: WebAppApiAppearCallback) {
        this.apiAppearCallback = apiAppearCallback
    }

    open fun setWebAppApiScrollToTopCallback(apiScrollToTopCallback: WebAppApiScrollToTopCallback) {
        this.apiScrollToTopCallback = apiScrollToTopCallback
    }

    open fun setWebAppLoadListener(loadListener: WebAppLoadListener) {
        this.loadListener = loadListener
    }

    open fun setWebAppUiDelegate(uiDelegate: WebAppUiDelegate) {
        this.uiDelegate = uiDelegate
    }

    override fun getWebAppUiDelegate(): WebAppUiDelegate? {
        return uiDelegate
    }

    private fun evaluateJs(callback: String) {
        evaluateJavascript(callback, null)
    }


    override fun setWebViewClient(webViewClient: WebViewClient?) {
        // Every client, the default one included, passes through webViewClientDelegate.wrapClient
        // before it is installed.
        super.setWebViewClient(webAppConfig.webViewClientDelegate.wrapClient(webViewClient))
    }


    open fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // All APIs see every result before the file picker result is handled.
        for (webAppApi in webAppApis) {
            webAppApi.onActivityResult(requestCode, resultCode, data)
        }
        if (requestCode == REQUEST_CODE_FILE_PICKER) {
            // Without a pending callback the picker result is dropped; after delivery the callback
            // is cleared so it fires only once.
            val callback = filePathCallback ?: return
            callback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    companion object {
        /**
         * Request code that tryOpenFileChooser starts the picker with and that
         * handleActivityResult matches.
         */
        private const val REQUEST_CODE_FILE_PICKER = 10000
    }
}
