/*
 * Reports webview page events to the logger from getCLogger, sending one map per call that holds
 * an event_name key and the page URL. The four methods share no state and differ only in the event
 * name and the extra fields they add.
 */
package app.webview.analytics

import com.vallenix.horizon.base.extensions.getCLogger

object WebViewTracker {
    /**
     * 页面创建
     */
    fun reportPageCreate(webview_url: String) {
        getCLogger().log(
            mapOf(
                "event_name" to "webview_page_create",
                "webview_url" to webview_url
            )
        )
    }

    /**
     * H5 开始加载
     */
    fun reportLoadingStart(webview_url: String) {
        getCLogger().log(
            mapOf(
                "event_name" to "webview_loading_start",
                "webview_url" to webview_url
            )
        )
    }

    /**
     * H5 加载结束
     */
    fun reportLoadingEnd(webview_url: String, duration: Any?) {
        // Calling toString on the nullable duration means a null value is logged as the text
        // "null" rather than being left out.
        getCLogger().log(
            mapOf(
                "event_name" to "webview_loading_end",
                "webview_url" to webview_url,
                "duration" to duration.toString()
            )
        )
    }

    /**
     * H5 加载失败
     */
    fun reportLoadingFail(webview_url: String, duration: Any?, errorCode: Any?) {
        // Both duration and errorCode are turned into text the same way, so a missing error code
        // appears as "null".
        getCLogger().log(
            mapOf(
                "event_name" to "webview_loading_fail",
                "webview_url" to webview_url,
                "duration" to duration.toString(),
                "errorCode" to errorCode.toString()
            )
        )
    }
}
