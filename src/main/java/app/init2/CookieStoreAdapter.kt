/*
 * Bridges java.net's CookieStore interface onto the shared CookieStore2 singleton, which holds
 * OkHttp Cookie objects, so CookieManager and OkHttp code see the same cookies. Every add and
 * remove converts the incoming HttpCookie to an OkHttp Cookie first, and every read converts
 * stored cookies back through the companion converter. The adapter keeps no state of its own; all
 * storage lives in CookieStore2.
 */
package app.init2

import android.text.TextUtils
import dns.CookieStore2
import java.net.CookieStore
import java.net.HttpCookie
import java.net.URI
import java.util.Collections
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class CookieStoreAdapter : CookieStore {

    override fun add(uri: URI?, cookie: HttpCookie?) {
        cookie ?: return
        CookieStore2.getInstance().add(uri, toOkHttpCookie(cookie))
    }

    override fun get(uri: URI?): MutableList<HttpCookie> {
        val cookies = ArrayList<HttpCookie>()
        // A URI that OkHttp cannot parse as an HTTP or HTTPS URL yields null, and get then returns
        // an empty list.
        val url = uri?.toHttpUrlOrNull()
        if (url != null) {
            // java.net's CookieManager gives a cookie without a domain the request host, with
            // ".local" added when the host has no dot, as for localhost.
            val urlCookies = CookieStore2.getInstance().cookies
                ?.filter { it.matches(url) || it.domain == url.host + ".local" }?.toMutableList()
            cookies.addAll(toHttpCookies(urlCookies))
        }
        return cookies
    }

    override fun getCookies(): MutableList<HttpCookie> {
        return toHttpCookies(CookieStore2.getInstance().cookies)
    }

    override fun getURIs(): MutableList<URI> {
        return Collections.unmodifiableList(CookieStore2.getInstance().uris)
    }

    override fun remove(uri: URI?, cookie: HttpCookie?): Boolean {
        cookie ?: return false
        return CookieStore2.getInstance().remove(uri, toOkHttpCookie(cookie))
    }

    override fun removeAll(): Boolean {
        return false
    }

    companion object CookieConverter {

        fun toOkHttpCookie(httpCookie: HttpCookie): Cookie {
            val builder = Cookie.Builder()
            var domain = httpCookie.domain
            if (!TextUtils.isEmpty(domain)) {
                // A leading dot is dropped so the builder gets a bare host, e.g. ".example.com"
                // becomes "example.com".
                if (domain.startsWith(".")) {
                    domain = domain.substring(1)
                }
            }

            builder
                .name(httpCookie.name)
                .value(httpCookie.value)
                .domain(domain)
                .path(httpCookie.path)
            // A maxAge of -1 marks a session cookie, which is kept with no expiry; otherwise
            // maxAge seconds become an absolute time in milliseconds, e.g. 3600 expires one hour
            // from now.
            if (httpCookie.maxAge == -1L) {
                builder.expiresAt(Long.MAX_VALUE)
            } else {
                builder.expiresAt(System.currentTimeMillis() + httpCookie.maxAge * 1000)
            }
            // secure() takes no argument, so it is called only when the flag is set.
            return (if (httpCookie.secure) builder.secure() else builder).build()
        }

        fun toHttpCookies(urlCookies: MutableList<Cookie>?): MutableList<HttpCookie> {
            val httpCookies = ArrayList<HttpCookie>()
            if (urlCookies != null) {
                for (cookie in urlCookies) {
                    httpCookies.add(toHttpCookie(cookie))
                }
            }
            return httpCookies
        }

        fun toHttpCookie(cookie: Cookie): HttpCookie {
            var value = cookie.value
            // Surrounding double quotes are stripped, so a stored value "\"abc\"" reaches java.net
            // as abc.
            if (value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length - 1)
            }
            val httpCookie = HttpCookie(cookie.name, value)
            httpCookie.domain = cookie.domain
            httpCookie.path = cookie.path
            httpCookie.secure = cookie.secure
            return httpCookie
        }
    }

}
