/*
 * Wraps an optional X5 WebViewClient, logs page-load timing and error events through CLogger under
 * the "web_monitor" tag, and forwards each overridden callback to the delegate. onPageStarted
 * stores an elapsedRealtime start time in activeLoads under the normalized URL. onPageFinished
 * removes that entry, reports the elapsed time and hands the view to detektManager, so a finish
 * with no matching start reports nothing. The error callbacks report one-off events and leave
 * activeLoads alone, except onRenderProcessGone, which clears every pending entry. The companion
 * functions build each event's string map, and reportEvent calls them inside its try block.
 */
package com.vallenix.horizon.webview_monitor

import android.graphics.Bitmap
import android.os.SystemClock
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.util.concurrent.ConcurrentHashMap

/**
 * delegate may be null; the forwarding overrides then fall back to false for Boolean callbacks and
 * to null for shouldInterceptRequest.
 */
class WebViewMonitorClient(
    private val delegate: WebViewClient?,
    private val detektManager: HWebViewWhiteDetektManager = HWebViewWhiteDetektManager()
) : WebViewClient() {

    // Track in-flight loads: normalizedUrl → start time (elapsedRealtime, ms)
    // Only record page-level loads (onPageStarted/onPageFinished)
    private val activeLoads = ConcurrentHashMap<String, Long>()

    /**
     * Queried again each time an event map needs it; any exception from QbSdk yields "unknown".
     */
    private fun getX5WebViewVersion(): String {
        return try {
            QbSdk.getTbsVersion(DPServiceProvider.getApplication()).toString()
        } catch (_: Exception) {
            "unknown"
        }
    }

    /**
     * Because params is invoked inside the try, an exception while building the map is caught and
     * printed like a logger failure; any null value is logged as an empty string.
     */
    fun reportEvent(params: () -> Map<String, String?>) {
        try {
            DPServiceProvider.getInstance<CLogger>().log(params().mapValues { it.value.orEmpty() }, "web_monitor")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?
    ) {
        val now = SystemClock.elapsedRealtime()
        val normalizedUrl = (url ?: "unknown").normalizeUrl()
        // A second start for the same normalized URL before its finish overwrites the earlier
        // time, so only the later start is measured.
        activeLoads[normalizedUrl] = now
        // active_loads includes this load, since the map is read after the put.
        reportEvent { startEventParams(normalizedUrl, this) }
        delegate?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val now = SystemClock.elapsedRealtime()
        val normalizedUrl = (url ?: "unknown").normalizeUrl()
        // remove both reads and clears the entry, so a repeated finish for the same URL reports
        // only once, and a finish whose normalized URL was never started reports nothing and skips
        // detection.
        val startTime = activeLoads.remove(normalizedUrl)
        if (startTime != null && startTime > 0) {
            val costTime = now - startTime
            // cost_time is in milliseconds, e.g. a start at 120000 and a finish at 121500 give
            // 1500.
            reportEvent { finishEventParams(costTime, view, normalizedUrl) }
            // HWebView白屏检测
            detektManager.startDetection(view, normalizedUrl)
        }
        // The delegate is called whether or not an event was reported.
        delegate?.onPageFinished(view, url)
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        delegate?.onLoadResource(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        val failing = failingUrl ?: "unknown"
        // failing_url is logged as received, while the view's current URL is normalized.
        val currentUrl = (view?.url ?: "unknown").normalizeUrl()
        reportEvent { failEventParams(errorCode, description, failing, currentUrl) }
        delegate?.onReceivedError(view, errorCode, description, failingUrl)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        reportEvent { httpErrorParams(errorResponse, request, view) }
        delegate?.onReceivedHttpError(view, request, errorResponse)
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        reportEvent { sslErrorParams(error, view) }
        delegate?.onReceivedSslError(view, handler, error)
    }

    override fun onRenderProcessGone(
        view: WebView?,
        detail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        // Unlike the load callbacks, this URL is not normalized.
        val currentUrl = view?.url ?: "unknown"
        // The size is captured before clear so the event shows how many loads were pending, and
        // clearing means later finishes for those URLs report nothing.
        val activeCount = activeLoads.size
        activeLoads.clear()
        reportEvent { renderGoneParams(detail, currentUrl, this, activeCount) }
        return delegate?.onRenderProcessGone(view, detail) ?: false
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // Without a delegate, loading is not overridden and shouldInterceptRequest returns null,
        // so the WebView handles the request itself.
        return delegate?.shouldOverrideUrlLoading(view, request) ?: false
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        return delegate?.shouldInterceptRequest(view, request)
    }

    companion object {
        /**
         * toString is applied to the nullable progress, so a null view gives the text "null" for
         * web_progress.
         */
        fun finishEventParams(costTime: Long, view: WebView?, normalizedUrl: String): Map<String, String?> {
            return mapOf(
                "event_name" to "web_load_finish",
                "cost_time" to costTime.toString(),
                "web_progress" to (view?.progress).toString(),
                "url" to normalizedUrl
            )
        }

        /**
         * Reads the client's private state: the TBS version and the activeLoads size at the moment
         * the map is built.
         */
        fun startEventParams(normalizedUrl: String, client: WebViewMonitorClient): Map<String, String?> {
            return mapOf(
                "event_name" to "web_load_start",
                "url" to normalizedUrl,
                "x5_webview_version" to client.getX5WebViewVersion(),
                "active_loads" to client.activeLoads.size.toString()
            )
        }

        /**
         * A null description becomes an empty string.
         */
        fun failEventParams(errorCode: Int, description: String?, failingUrl: String, currentUrl: String): Map<String, String?> {
            return mapOf(
                "event_name" to "web_load_fail",
                "error_code" to errorCode.toString(),
                "description" to (description ?: ""),
                "failing_url" to failingUrl,
                "url" to currentUrl
            )
        }

        fun httpErrorParams(
            errorResponse: WebResourceResponse?,
            request: WebResourceRequest?,
            view: WebView?
        ): Map<String, String?> {
            // A missing response or request gives status 0, an empty reason and request URL, and
            // is_main_frame false; current_url is the view's unnormalized URL.
            return mapOf(
                "event_name" to "web_http_error",
                "status_code" to (errorResponse?.statusCode ?: 0).toString(),
                "reason_phrase" to (errorResponse?.reasonPhrase ?: ""),
                "request_url" to (request?.url?.toString() ?: ""),
                "is_main_frame" to (request?.isForMainFrame ?: false).toString(),
                "current_url" to (view?.url ?: "unknown")
            )
        }

        fun sslErrorParams(error: SslError?, view: WebView?): Map<String, String?> {
            // ssl_error_type is the SslError primary error code, or -1 when no error object is
            // passed.
            return mapOf(
                "event_name" to "web_ssl_error",
                "ssl_error_type" to (error?.primaryError ?: -1).toString(),
                "url" to (error?.url ?: "unknown"),
                "current_url" to (view?.url ?: "unknown")
            )
        }

        fun renderGoneParams(
            detail: WebViewClient.RenderProcessGoneDetail?,
            currentUrl: String,
            client: WebViewMonitorClient,
            activeLoadsBeforeCrash: Int
        ): Map<String, String?> {
            // crash_reason is "crashed" only when detail reports a crash; a null detail, or one
            // that did not crash, is recorded as "killed".
            return mapOf(
                "event_name" to "web_render_gone",
                "crash_reason" to (if (detail?.didCrash() == true) "crashed" else "killed"),
                "url" to currentUrl,
                "x5_webview_version" to client.getX5WebViewVersion(),
                "active_loads_before_crash" to activeLoadsBeforeCrash.toString()
            )
        }
    }
}
