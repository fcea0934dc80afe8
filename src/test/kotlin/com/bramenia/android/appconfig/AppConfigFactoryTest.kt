/*
 * Tests an app-config client registered through the factory against a local HTTP server. The tests
 * cover a fetch driven by the refresh timer, a failed fetch that keeps the values already cached,
 * and the arguments the factory refuses. Before each test, NetworkConfig.baseUrl is pointed at the
 * one shared server. Each test builds its parameters with its own version code: 101, 102 or 103.
 */
package com.bramenia.android.appconfig

import android.app.Application
import android.os.Looper
import com.bramenia.android.appconfig.data.AppFlags
import com.bramenia.android.appconfig.network.NetworkConfig
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppConfigFactoryTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = Companion.server

    /**
     * Builds the parameters for one client, with the version code also filling the first two
     * AppFlags fields. The assertions below show the third AppFlags argument, 311, sent as
     * productId and the last, 7, sent as userId.
     */
    private fun params(version: Int) = object : AppConfigParams {
        override fun getApplication(): Application = app
        override fun getChannel(): String = "test"
        override fun getVersionCode(): Int = version
        override fun getAppFlags() = AppFlags(version, version, 311, "1.3.1", "robo", "dev-1", 7)
    }

    companion object {
        // RetrofitClient is built once per process with the base URL of that moment, so the
        // tests share one server.
        val server = MockWebServer().apply { start() }

        @JvmStatic
        @AfterClass
        fun shutDown() {
            server.shutdown()
        }
    }

    @Before
    fun setUp() {
        // Reassigned before every test, but the shared server keeps the same URL, so a client
        // built in any earlier test still reaches it.
        NetworkConfig.baseUrl = server.url("/").toString()
    }

    /**
     * Polls the client's in-memory cache every 20 ms for up to 5 seconds and returns the value
     * once the key appears, or null after the deadline. The polling lets the test wait for a fetch
     * that completes after registration has returned.
     */
    private fun awaitConfig(client: AppConfigClient, key: String): String? {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            AppConfigClient.getCache(client)[key]?.let { return it.value }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun timerFetchesConfigsWhichTheNextStartReadsFromDisk() {
        server.enqueue(MockResponse().setBody(
            """{"appConfigs":[{"key":"live.newPlayer","value":"true"}],"configsVersion":"v9"}"""
        ))
        // Ten minutes is the shortest timer the factory accepts; the last-but-one test shows that
        // 5 is refused.
        val client = AppConfigFactory.registerAppConfigClient(params(101), true, timerMinutes = 10)

        // Advances the main looper's clock by the full timer period, so the scheduled fetch runs
        // without a real ten-minute wait.
        shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MINUTES)

        // takeRequest returns null if no request arrives within 5 seconds, and the !! then fails
        // the test.
        val request = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("/tutor-c-app-config/android/app-configs", request.requestUrl!!.encodedPath)
        assertEquals("311", request.requestUrl!!.queryParameter("productId"))
        assertEquals("7", request.requestUrl!!.queryParameter("userId"))
        assertEquals("true", awaitConfig(client, "live.newPlayer"))

        // The fetch holds the client's lock until it has saved; then a restart with the same
        // cache key builds a client from what was saved.
        kotlinx.coroutines.runBlocking { AppConfigClient.getMutex(client).lock(); AppConfigClient.getMutex(client).unlock() }
        // Builds a new client from the same cache key and flags and reads its cache right after
        // build. The asserted value must therefore come from what the earlier fetch saved.
        val restarted = AppConfigClient.Builder(app, params(101).cacheKey, params(101).appFlags).build()
        assertEquals("true", AppConfigClient.getCache(restarted)["live.newPlayer"]?.value)
    }

    @Test
    fun failedFetchKeepsTheCachedConfigs() {
        // MockWebServer hands out queued responses in order: first a successful config, then a
        // 500.
        server.enqueue(MockResponse().setBody("""{"appConfigs":[{"key":"a","value":"1"}],"configsVersion":"1"}"""))
        server.enqueue(MockResponse().setResponseCode(500))
        val client = AppConfigFactory.registerAppConfigClient(params(102), true)
        // Each refresh is awaited with join, so no polling is needed; the test then expects
        // exactly two requests at the server.
        kotlinx.coroutines.runBlocking { client.refreshConfigs().join() }
        kotlinx.coroutines.runBlocking { client.refreshConfigs().join() }

        server.takeRequest(5, TimeUnit.SECONDS)!!
        server.takeRequest(5, TimeUnit.SECONDS)!!
        // After the 500, the value from the successful fetch is still in the cache.
        assertEquals("1", AppConfigClient.getCache(client)["a"]?.value)
    }

    @Test(expected = IllegalArgumentException::class)
    fun timerShorterThanTenMinutesIsRefused() {
        // Five minutes is below the ten-minute floor, so registration throws
        // IllegalArgumentException.
        AppConfigFactory.registerAppConfigClient(params(103), true, timerMinutes = 5)
    }

    @Test(expected = UninitializedPropertyAccessException::class)
    fun unknownClientIdIsRefused() {
        // An id that was never registered surfaces as UninitializedPropertyAccessException rather
        // than as a null client.
        AppConfigFactory.getClient(-1)
    }
}
