package app.router

import android.app.Activity
import android.net.Uri

/**
 * URL 路由器：用一串 [UrlHandler] 分别判断 URL，谁认领谁处理。
 *
 * 用法：
 * 1. addInterceptor(h) 注册处理器
 * 2. routeUrl(activity, url) / routeUrls(activity, urls) - 路由，由处理器返回是否消耗
 * 3. matchesInterceptor(url) / matchesAnyUrl(urls) - 判断是否有处理器会消耗，不拦截
 */
object UrlRouter {

    /**
     * Empty until setHost is called; routing in this object never reads it.
     */
    internal var host: String = ""
    /**
     * Order matters: the first handler whose canHandleUrl returns true takes the URL, and later
     * handlers are never asked.
     */
    private val interceptors = mutableListOf<UrlHandler>()

    /**
     * 当前配置的 host，未设置时为空字符串。
     */
    fun getHost(): String = host

    /**
     * 是否为 HTTP/HTTPS scheme。
     */
    fun isHttpScheme(scheme: String?): Boolean =
        scheme == "http" || scheme == "https"

    /**
     * 添加一个 [UrlHandler]，多次调用按添加顺序依次尝试；路由时由处理器决定是否消耗。
     * 为 null 时不添加。
     */
    fun addInterceptor(interceptor: UrlHandler?): UrlRouter {
        interceptor?.let { interceptors.add(it) }
        return this
    }

    /**
     * 设置 host。
     */
    fun setHost(host: String): UrlRouter {
        this.host = host
        return this
    }

    /**
     * 是否有处理器会消耗该 URL，不实际拦截。
     */
    fun matchesInterceptor(url: String?): Boolean {
        if (url.isNullOrBlank()) return false
        // The URL is trimmed before parsing, so surrounding whitespace does not change the match.
        val uri = Uri.parse(url.trim()) ?: return false
        return interceptors.any { it.canHandleUrl(uri) }
    }

    /**
     * 是否存在某条 URL 会被拦截，传入一个 url 列表判断。
     */
    fun matchesAnyUrl(urls: List<String>?): Boolean {
        // A null or empty list returns false without asking any handler.
        return !urls.isNullOrEmpty() && matchesAnyUrls(*urls.toTypedArray())
    }

    /**
     * 是否存在某条 URL 会被拦截，传入多个 URL 字符串参数判断。
     */
    fun matchesAnyUrls(vararg urls: String?): Boolean =
        urls?.any { matchesInterceptor(it) } ?: false

    /**
     * 通过 [starter] 路由一个 URL：按添加顺序遍历，第一个 [UrlHandler.canHandleUrl] 为 true 的由其 [UrlHandler.handleUrl] 处理并返回其结果。
     */
    fun routeUrl(starter: ActivityStarter?, url: String?): Boolean {
        // A blank URL or null starter returns false before parsing, so handlers never see them.
        if (url.isNullOrBlank() || starter == null) return false
        val uri = Uri.parse(url.trim()) ?: return false
        for (interceptor in interceptors) {
            if (interceptor.canHandleUrl(uri)) {
                // The handler's own result is returned even when false; a claimed URL is not
                // offered to later handlers.
                return interceptor.handleUrl(starter, uri)
            }
        }
        return false
    }

    /**
     * 通过 [starter] 路由一组 URL：按顺序路由，有一个被消耗即返回 true；都未消耗返回 false。
     */
    fun routeUrlsWithStarter(starter: ActivityStarter?, urls: List<String>?): Boolean {
        if (starter == null || urls.isNullOrEmpty()) return false
        // any stops at the first consumed URL, so the URLs after it are not routed at all.
        return urls.any { routeUrl(starter, it) }
    }

    /**
     * 路由一个 URL：用 [activity] 包装成 [ActivityStarter] 后交给 [routeUrl]。
     */
    fun routeUrlFromActivity(activity: Activity?, url: String?): Boolean {
        if (activity == null || url.isNullOrBlank()) return false
        return routeUrl(ActivityStarterAdapter(activity), url)
    }

    /**
     * 路由一组 URL：忽略 null 项，按顺序路由，有一个被消耗即返回 true；都未消耗返回 false。
     */
    fun routeUrlsFromActivity(activity: Activity?, urls: List<String?>?): Boolean {
        if (activity == null || urls.isNullOrEmpty()) return false
        // Null entries are dropped; a list of only nulls becomes empty and yields false.
        return routeUrlsWithStarter(ActivityStarterAdapter(activity), urls.filterNotNull())
    }
}
