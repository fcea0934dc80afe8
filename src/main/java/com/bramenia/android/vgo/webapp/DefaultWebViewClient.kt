/*
 * Routes WebView page and request events for one BaseWebApp. Page start, page finish and load
 * errors go to the view, which tracks load state and notifies its load listener. Navigation to a
 * non-HTTP URL that has a scheme and a host is first offered to the configured router, with the
 * current page's _kf value attached; anything the router declines falls to the view's
 * handleUrlOverride. Resource requests are checked for local image paths, then passed to the
 * configured request interceptor, and only then to the default handling.
 */
package com.bramenia.android.vgo.webapp

import android.graphics.Bitmap
import android.net.Uri
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.vgo.webapp.ui.view.BaseWebApp
import java.io.File
import java.io.FileInputStream
import java.net.URLDecoder
import app.router.UrlRouter
import app.ui.UrlParameterUtils
import app.log2.AppLog

/**
 * 默认web view client，可以自己配置自定义逻辑和处理位置
 */
class DefaultWebViewClient(
    private val webApp: BaseWebApp,
    private val webAppConfig: WebAppConfig
) : WebViewClient() {
    override fun onPageFinished(webView: WebView, url: String?) {
        super.onPageFinished(webView, url)
        webApp.handlePageFinished(webView, url)
    }

    override fun onPageStarted(webView: WebView, url: String?, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        webApp.handlePageStarted()
    }

    /**
     * Returning true consumes the navigation so the WebView does not load it; a null URL, or one
     * with a blank scheme or host, skips routing entirely.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String?): Boolean {
        val uri: Uri? = if (url != null) Uri.parse(url) else null
        if (uri != null) {
            val scheme = uri.scheme
            if (scheme?.isNotBlank() == true) {
                val host = uri.host
                if (host?.isNotBlank() == true) {
                    // Only non-HTTP schemes are routed; for example, a custom-scheme link gets the
                    // _kf query parameter from the current page appended before canHandle decides.
                    if (!UrlRouter.isHttpScheme(scheme)) {
                        if (webAppConfig.routerDelegate
                                .canHandle(
                                    webApp.activity,
                                    UrlParameterUtils.addParameterToUrls(listOf(url!!), "_kf", webApp.keyFrom)
                                )
                        ) {
                            return true
                        }
                    }
                }
            }
        }
        // handleUrlOverride in BaseWebApp always returns false, so URLs the router does not take
        // load in the WebView.
        return webApp.handleUrlOverride(webView, url)
    }

    override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        webApp.handleReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        if (webAppConfig.appConfigDelegate.isDebug) {
            handler.proceed()
        } else {
            super.onReceivedSslError(view, handler, error)
        }
    }


    override fun shouldInterceptRequest(view: WebView, url: String?): WebResourceResponse? {
        url ?: return super.shouldInterceptRequest(view, url as String?)
        // try open custom image
        if (url.startsWith("ytklocalimage://") &&
            (url.lowercase().endsWith(".jpg") || url.lowercase().endsWith(".jpeg") || url.lowercase()
                .endsWith(".png"))
        ) {
            val path = url.substring(16)
            try {
                val decoded = URLDecoder.decode(path, "UTF-8")
                val file = File(decoded)
                return WebResourceResponse(
                    "image/*",
                    "base64",
                    FileInputStream(file)
                )
            } catch (e: Exception) {
                // A missing file or a decoding failure is logged, and the request then falls
                // through to the interceptor and the default handling.
                AppLog.errorThrowable(BaseWebAppActivity::class.java, e)
            }
        }
        // try intercept request
        webAppConfig.webViewRequestDelegate.interceptRequest(webApp, url)?.let { return it }
        // default case
        return super.shouldInterceptRequest(view, url)
    }

    companion object
}
