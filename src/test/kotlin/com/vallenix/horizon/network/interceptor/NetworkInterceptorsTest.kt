/*
 * Puts each app interceptor alone on a fresh OkHttpClient against a MockWebServer. The tests cover
 * the User-Agent header, the connectivity check against the shadowed ConnectivityManager, and the
 * 401 retry that adopts the server's Date clock. TimeUtils.serverOffsetMillis is shared process
 * state. It is set to Long.MAX_VALUE before and after every test, and the no-retry test expects
 * that value to be left unchanged.
 */
package com.vallenix.horizon.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.config3.UserAgent
import app.service.DPServiceProvider
import com.bramenia.android.common.util.TimeUtils
import com.bramenia.android.vgo.exception.NetworkNotAvailableException
import java.util.Date
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Headers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class NetworkInterceptorsTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        TimeUtils.serverOffsetMillis.set(Long.MAX_VALUE)
    }

    @After
    fun tearDown() {
        server.shutdown()
        TimeUtils.serverOffsetMillis.set(Long.MAX_VALUE)
    }

    /**
     * A new client per call; network = true adds the interceptors as network interceptors, which
     * see the request as it goes on the wire, otherwise as application interceptors.
     */
    private fun call(vararg interceptors: Interceptor, network: Boolean = false) =
        OkHttpClient.Builder().apply {
            interceptors.forEach { if (network) addNetworkInterceptor(it) else addInterceptor(it) }
        }.build().newCall(Request.Builder().url(server.url("/api")).build()).execute()

    /**
     * Renders the date in HTTP-date format by setting it on a Headers.Builder and reading the
     * header back.
     */
    private fun httpDate(date: Date) = Headers.Builder().set("Date", date).build()["Date"]!!

    private fun setNetwork(connected: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Replaces the active network with a Wi-Fi entry, connected or disconnected, which
        // NetworkCheckInterceptor is then expected to read.
        shadowOf(cm).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
            )
        )
    }

    @Test
    fun headerInterceptorSendsTheAppUserAgent() {
        server.enqueue(MockResponse())
        // close releases the response; only the recorded request matters here.
        call(HeaderInterceptor(), network = true).close()
        assertEquals(UserAgent.buildUserAgent(), server.takeRequest().getHeader("User-Agent"))
    }

    @Test
    fun networkCheckFailsWithoutNetworkAndPassesWithIt() {
        setNetwork(false)
        try {
            call(NetworkCheckInterceptor())
            fail("a request without network must fail")
        } catch (e: NetworkNotAvailableException) {
        }
        // The server saw nothing: the interceptor threw before the call went out.
        assertEquals(0, server.requestCount)

        setNetwork(true)
        server.enqueue(MockResponse().setBody("ok"))
        assertEquals("ok", call(NetworkCheckInterceptor()).body!!.string())
    }

    @Test
    fun a401WithASkewedServerClockIsRetriedOnceInServerTime() {
        // The server's Date is one hour, 3,600,000 ms, ahead of the device; HTTP dates carry whole
        // seconds, hence the 10 s window in the check below.
        val serverTime = Date(System.currentTimeMillis() + 3_600_000L)
        server.enqueue(MockResponse().setResponseCode(401).setHeader("Date", httpDate(serverTime)))
        server.enqueue(MockResponse().setBody("ok"))

        val response = call(DateCookieRetryInterceptor())

        assertEquals(200, response.code)
        // Two requests: the 401 and a single retry, whose 200 is what the caller gets.
        assertEquals(2, server.requestCount)
        // The server clock now leads the device's by about the hour.
        assertTrue(TimeUtils.serverMillis() - System.currentTimeMillis() in 3_590_000L..3_610_000L)
    }

    @Test
    fun a401WithTheDeviceClockRightIsNotRetried() {
        // A Date of now matches the device clock, so the 401 goes back to the caller and the
        // queued 200 is never taken.
        server.enqueue(MockResponse().setResponseCode(401).setHeader("Date", httpDate(Date())))
        server.enqueue(MockResponse().setBody("ok"))

        assertEquals(401, call(DateCookieRetryInterceptor()).code)
        assertEquals(1, server.requestCount)
        // With no retry, the offset keeps the value setUp gave it.
        assertEquals(Long.MAX_VALUE, TimeUtils.serverOffsetMillis.get())
    }
}
