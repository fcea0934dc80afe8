/*
 * Builds an OkHttp client with DPNetServiceImpl, sends one request to a MockWebServer and checks
 * the query parameters and User-Agent that the client adds. The app-info service is LocalAppInfo,
 * an instance that setUp puts straight into the provider's instance map and tearDown removes. The
 * values the client reads are therefore fixed.
 */
package com.vallenix.horizon.service_impl.network

import android.app.Activity
import android.content.Context
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DPNetServiceImplTest {

    private val server = MockWebServer()
    private val appInfoKey = IAppInfoService::class.java.canonicalName!!

    @Before
    fun setUp() {
        server.start()
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // An instance placed here skips the class-name lookup: the provider hands back this object
        // for IAppInfoService.
        DPServiceProvider.getServiceInstances()[appInfoKey] = LocalAppInfo()
    }

    @After
    fun tearDown() {
        DPServiceProvider.getServiceInstances().remove(appInfoKey)
        server.shutdown()
    }

    @Test
    fun theClientItBuildsSendsTheCommonParamsAndTheUserAgent() {
        val service = DPNetServiceImpl()
        service.init(RuntimeEnvironment.getApplication())
        server.enqueue(MockResponse().setBody("ok"))

        // The request names only a path; the parameters and the header checked below come from
        // what the builder adds.
        val client = service.createOkhttpBuilder().build()
        client.newCall(Request.Builder().url(server.url("/api/lessons")).build()).execute().close()

        val request = server.takeRequest()
        // 5901 is both appId and productId in LocalAppInfo, so this check does not tell which of
        // the two is read.
        assertEquals("5901", request.requestUrl!!.queryParameter("_productId"))
        assertEquals("2.1.0", request.requestUrl!!.queryParameter("version"))
        assertEquals("market", request.requestUrl!!.queryParameter("vendor"))
        // Only the prefix is checked, and it matches LocalAppInfo's appSimpleName and appVersion;
        // whatever follows " (" is not checked.
        assertTrue(request.getHeader("User-Agent")!!.startsWith("Horizon/2.1.0 ("))
    }

    /**
     * Fixed values for every property of IAppInfoService; the test checks only those that reach
     * the request.
     */
    private class LocalAppInfo : IAppInfoService {
        override fun init(context: Context) {}
        override val appPinYinName = "horizon"
        override val projectId = 0
        override val appId = 5901
        override val naId = 0
        override val category = 0
        override val appLauncherIcon = 0
        override val appSimpleName = "Horizon"
        override val deviceId = "1"
        override val appVersion = "2.1.0"
        override val productId = 5901
        override val vendor = "market"
        override val weChatAppId = ""
        override val homeActivityClass: Class<out Activity>? = null
        override val crashedReopenActivityClass: Class<out Activity>? = null
        override val appConfigsKeyWithUserAndEnvironment = ""
        override val isNotProduction = false
        override val isTestEnvironment = false
    }
}
