package tracking

import android.app.Activity
import android.content.Context
import app.service.DPServiceProvider
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.FrogConfig
import com.bramenia.android.frog.FrogInner
import com.bramenia.android.frog.proto.`FrogProto$BatchFrog`
import com.bramenia.android.frog.proto.`FrogProto$Frog`
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * An event the app tracks becomes a frog event, proto-encoded and uploaded to the frog host that
 * Frog's config names, here a local server.
 */
@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    private val server = MockWebServer()
    private val appInfoKey = IAppInfoService::class.java.canonicalName!!

    @After
    fun tearDown() {
        DPServiceProvider.getServiceInstances().remove(appInfoKey)
        server.shutdown()
    }

    @Test
    fun trackedEventIsUploadedAsFrogBatch() {
        val uploads = LinkedBlockingQueue<RecordedRequest>()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                uploads.add(request)
                return MockResponse().setResponseCode(200)
            }
        }
        server.start()
        val application = RuntimeEnvironment.getApplication()
        DPServiceProvider.init(application, false)
        DPServiceProvider.getServiceInstances()[appInfoKey] = LocalAppInfo()
        // Frog is process-wide: a start left by the app or another test is disposed first.
        val instance = Frog::class.java.getDeclaredField("instance").apply { isAccessible = true }
        (instance.get(null) as FrogInner?)?.dispose()
        instance.set(null, null)
        Frog.init(
            application, { 1_000L }, "frog-app", "frog-token", false, false,
            config = FrogConfig(frogHost = server.url("/").toString().trimEnd('/'), cacheUploadInterval = 200L)
        )
        val frogStarted = System.currentTimeMillis() + 10_000
        while (!(instance.get(null) as FrogInner).isStarted() && System.currentTimeMillis() < frogStarted) {
            Thread.sleep(20)
        }

        // A route without action, page and name is no frog event; it is tracked first and never sent.
        EventTracker.track("/classlist/enter", immediate = true)
        EventTracker.track("/click/homepage/avatarclick", mapOf("schedule_status" to 2), immediate = true)

        val sent = mutableListOf<String>()
        var frog: `FrogProto$Frog`? = null
        while (frog == null) {
            val request = uploads.poll(20, TimeUnit.SECONDS)
            assertNotNull("no frog batch with the event reached the server", request)
            assertEquals("/statV4", request!!.requestUrl!!.encodedPath)
            assertEquals("frog-app", request.getHeader("X-App-Id"))
            val body = GZIPInputStream(request.body.readByteArray().inputStream()).readBytes()
            val frogs = `FrogProto$BatchFrog`.parseFrom(body).frogsList
            sent += frogs.map { it.url }
            frog = frogs.firstOrNull { it.url == "/click/homepage/avatarclick" }
        }
        assertEquals(listOf("/click/homepage/avatarclick"), sent)
        assertEquals(5901, frog!!.productId)
        assertEquals("click", frog.eventAction)
        assertEquals("homepage", frog.currentPage)
        assertEquals("avatarclick", frog.eventName)
        assertEquals(1_000L, frog.timestamp)
        assertEquals(mapOf("schedule_status" to "2"), frog.customExtendList.associate { it.key to it.value })
    }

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
        override val isNotProduction = true
        override val isTestEnvironment = true
    }
}
