/*
 * Tests CookieStore2, both through a java.net CookieManager on a CookieStoreAdapter under OkHttp,
 * and directly through add and get. The first test sets a cookie on /login and expects it to be
 * sent on /me and to be the only cookie in the singleton store. The second test checks that a
 * domain cookie reaches subdomains but not other hosts, and that re-adding it with Max-Age=0
 * removes it. Both tests use the same CookieStore2 instance.
 */
package dns

import app.init2.CookieStoreAdapter
import com.bramenia.android.common.util.AppGlobals
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.URI
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CookieStore2Test {

    @Test
    fun cookieSetThroughJavaNetIsKeptAndSentBack() {
        // The application is set before any cookie is stored.
        AppGlobals.application = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        server.start()
        // The java.net cookie handler over CookieStore2, as NetworkInitializer installs it.
        val client = OkHttpClient.Builder()
            .cookieJar(JavaNetCookieJar(CookieManager(CookieStoreAdapter(), CookiePolicy.ACCEPT_ALL)))
            .build()
        server.enqueue(MockResponse().addHeader("Set-Cookie", "sid=abc; Path=/; Max-Age=3600"))
        server.enqueue(MockResponse())

        client.newCall(Request.Builder().url(server.url("/login")).build()).execute().close()
        client.newCall(Request.Builder().url(server.url("/me")).build()).execute().close()

        // Skips the /login request; only the second request's Cookie header is checked.
        server.takeRequest()
        assertEquals("sid=abc", server.takeRequest().getHeader("Cookie"))
        assertEquals(listOf("sid" to "abc"), CookieStore2.getInstance().cookies.map { it.name to it.value })
        server.shutdown()
    }

    @Test
    fun domainCookieGoesToSubdomainsOnlyAndExpiryRemovesIt() {
        val store = CookieStore2.getInstance()
        val account = "https://account.lessons.example/login".toHttpUrl()
        // The cookie is set from account.lessons.example for the parent domain lessons.example.
        store.add(account.toUri(), Cookie.parse(account, "token=t1; Domain=lessons.example; Path=/; Max-Age=600")!!)

        assertEquals(listOf("token"), store.get(URI("https://api.lessons.example/v1")).map { it.name })
        assertEquals(emptyList<Cookie>(), store.get(URI("https://other.example/")))

        // The same name, domain and path with Max-Age=0 replaces the cookie with one that has
        // already expired.
        store.add(account.toUri(), Cookie.parse(account, "token=; Domain=lessons.example; Path=/; Max-Age=0")!!)
        assertNull(store.get(URI("https://api.lessons.example/v1")).firstOrNull { it.name == "token" })
    }
}
