/*
 * Replaces the WebView cookie jar with the cookies held by CookieStore2, and checks whether a
 * string is exactly an http or https scheme name.
 */
package com.vallenix.horizon.base.utils

import com.vallenix.horizon.base.extensions.getApplication
import app.config3.AppHosts
import dns.CookieStore2
import android.webkit.CookieManager
import android.webkit.CookieSyncManager

object CookieUtils {
    fun syncCookies() {
        val cookies = CookieStore2.getInstance().getCookies()
        CookieSyncManager.createInstance(getApplication())
        val manager = CookieManager.getInstance()
        // 清除所有 cookie
        manager.removeAllCookie()
        manager.setAcceptCookie(true)
        if (cookies.isNotEmpty()) {
            for (cookie in cookies) {
                val cookieStr = "${cookie.name}=${cookie.value}; domain=${cookie.domain}"
                // Every cookie is set against the same base URL; only the domain attribute inside
                // the cookie string differs from one cookie to the next.
                manager.setCookie(AppHosts.getXystBaseUrl(), cookieStr)
            }
        }
        CookieSyncManager.getInstance().sync()
    }

    fun String?.isHttpUrl(): Boolean {
        return "http".equals(this, ignoreCase = true) ||
                "https".equals(this, ignoreCase = true)
    }
}
