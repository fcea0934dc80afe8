/*
 * Tests how CommonLogHost picks its host. A stored host list that names none of the known test
 * hosts is ignored in favour of the known host, and a fresh list is then fetched and saved. The
 * stored list lives in shared preferences, which the test fills before resolving. The local server
 * answers the fetch with a list holding its own URL.
 */
package com.bramenia.android.common.log

import android.content.Context
import app.state2.CommonStateHolder
import com.bramenia.android.common.log.utils.RequestCommonParams
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The log host comes from the stored list only while that list still names a known host. */
@RunWith(RobolectricTestRunner::class)
class CommonLogHostTest {

    private val server = MockWebServer()

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun storedHostsWithoutAKnownOneFallBackToTheDefaultsAndAreRefreshed() {
        // The reply names the server's own URL, so the refreshed list should equal the known host.
        server.enqueue(MockResponse().setBody("""{"urls":["${server.url("/").toString().trimEnd('/')}"]}"""))
        val known = server.url("/").toString().trimEnd('/')
        val context = RuntimeEnvironment.getApplication()
        val prefs = context.getSharedPreferences(
            "com.bramenia.android.common.log.testCommonLogHosts", Context.MODE_PRIVATE
        )
        // commit writes synchronously, so the stale list is in place before resolveHost reads it.
        prefs.edit().putString("commonLogHosts", """["http://unknown.invalid"]""").commit()
        CommonStateHolder.initialize(context, 1, "device", "1.0.0", 3)

        val host = CommonLogHost(testHosts = listOf(known), onlineHosts = listOf("http://online.invalid"))
            .resolveHost(context, false, RequestCommonParams(CommonStateHolder.observable, "3.0.2"))

        // The stored entry is not a known host, so the known test host is returned instead of it.
        assertEquals(known, host)
        val request = server.takeRequest()
        assertEquals("/tutor-clog/android/urls", request.requestUrl!!.encodedPath)
        assertEquals("3", request.requestUrl!!.queryParameter("productId"))
        // The refreshed list is saved after resolveHost has returned, so the preference is polled
        // every 50 ms for up to 5 seconds.
        var stored: String? = null
        val deadline = System.currentTimeMillis() + 5_000
        while (stored != """["$known"]""" && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            stored = prefs.getString("commonLogHosts", null)
        }
        assertEquals("""["$known"]""", stored)
    }
}
