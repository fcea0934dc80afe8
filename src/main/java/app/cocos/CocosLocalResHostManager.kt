/*
 * Lets a WebView serve Cocos resources from the unzip folder. The client created here passes page
 * events on to the given default client. For each request it first tries interceptLocalResponse
 * and falls back to the default client when that returns null. File work is handed to
 * CocosLocalResFileManager, whose unzip and folder methods are also exposed here.
 */
package app.cocos

import android.graphics.Bitmap
import app.log2.AppLog
import com.vallenix.horizon.cocoscreator.res.CocosResourceType
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.bramenia.android.vgo.webapp.DefaultWebViewClient
import java.io.File

class CocosLocalResHostManager(
    private val scheme: String,
    private val fileManager: CocosLocalResFileManager
) {
    fun createWebViewClient(defaultWebViewClient: DefaultWebViewClient): WebViewClient {
        return object : WebViewClient() {

            override fun onPageFinished(webView: WebView, url: String?) {
                defaultWebViewClient.onPageFinished(webView, url)
            }

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                defaultWebViewClient.onPageStarted(webView, url, favicon)
            }

            override fun onReceivedError(
                webView: WebView,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                defaultWebViewClient.onReceivedError(webView, errorCode, description, failingUrl)
            }

            override fun shouldInterceptRequest(
                webView: WebView,
                url: String
            ): WebResourceResponse? {
                // A non-null local response wins; any URL it cannot serve goes to the default
                // client unchanged.
                val response = interceptLocalResponse(url)
                return response ?: defaultWebViewClient.shouldInterceptRequest(webView, url)
            }
        }
    }

    fun unzipAsync(
        url: String,
        originPath: String,
        destPath: String,
        onComplete: (Boolean, Exception?) -> Unit,
    ) {
        fileManager.unzipAsync(url, originPath, destPath, onComplete)
    }

    /**
     * Returns null, so the request goes elsewhere, when the URL lacks the configured scheme
     * prefix, no resource type matches the resolved path, or any step throws. Otherwise the
     * matched type wraps a stream of the local file in a success response. This prefix test is
     * separate from the scheme check inside toLocalPath.
     */
    fun interceptLocalResponse(url: String): WebResourceResponse? {
        if (!url.startsWith(scheme)) return null
        return try {
            val localPath = fileManager.toLocalPath(url)
            val type = CocosResourceType.findByPath(localPath)
            AppLog.info(TAG, "shouldInterceptRequest->findResByPath:$url,${type?.name}")
            if (type == null) return null
            type.toOkResponse(fileManager.openStream(localPath))
        } catch (t: Throwable) {
            AppLog.logError(TAG, "shouldInterceptRequest->error", t)
            null
        }
    }

    fun getUnzipDir(): File = fileManager.getUnzipDir()

    fun getZipDir(): File = fileManager.getZipDir()

    companion object {
        private const val TAG = "CocosLocalResHostManager"
    }
}
