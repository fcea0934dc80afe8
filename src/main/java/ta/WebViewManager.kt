/*
 * A process-wide registry of web views, each with its follow-lifecycle flag, reached through
 * get().
 */
package ta

import com.tencent.smtt.sdk.WebView
import java.util.Collections
import java.util.WeakHashMap

/**
 * Keeps the web views that are alive, so that they can be paused, resumed and destroyed together.
 */
class WebViewManager private constructor() {

    /**
     * Weak keys let a collected WebView drop out without being removed; the synchronized wrapper
     * allows attach from any thread, and attaching again replaces the flag.
     */
    private val webViews = Collections.synchronizedMap(WeakHashMap<WebView, Boolean>())

    /**
     * [followLifecycle] marks a view that follows pauseAll/resumeAll.
     */
    fun attach(webView: WebView, followLifecycle: Boolean) {
        webViews[webView] = followLifecycle
    }

    companion object {
        private val instance = WebViewManager()

        @JvmStatic
        fun get(): WebViewManager = instance
    }
}
