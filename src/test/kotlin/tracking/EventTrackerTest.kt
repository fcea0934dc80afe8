/*
 * Runs EventTracker against a LocalFrogServer. The test registers LocalAppInfo in
 * DPServiceProvider's shared service map and then tracks two routes. Only the one that splits into
 * action, page and name reaches the server, as one frog carrying the product id and string-valued
 * extras. tearDown removes the service and stops the server, so nothing carries over to later
 * tests.
 */
package tracking

import android.app.Activity
import android.content.Context
import app.service.DPServiceProvider
import com.bramenia.android.frog.LocalFrogServer
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import org.junit.After
import org.junit.Assert.assertEquals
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

    private val frogServer = LocalFrogServer()
    /**
     * DPServiceProvider keys its services by the interface's canonical name.
     */
    private val appInfoKey = IAppInfoService::class.java.canonicalName!!

    @After
    fun tearDown() {
        // The service map outlives the test, so LocalAppInfo is removed to keep it out of other
        // tests.
        DPServiceProvider.getServiceInstances().remove(appInfoKey)
        frogServer.shutdown()
    }

    @Test
    fun trackedEventIsUploadedAsFrogBatch() {
        val application = RuntimeEnvironment.getApplication()
        // The provider is initialised before LocalAppInfo is put in its map.
        DPServiceProvider.init(application, false)
        DPServiceProvider.getServiceInstances()[appInfoKey] = LocalAppInfo()
        frogServer.start(application)

        // A route without action, page and name is no frog event; it is tracked first and never sent.
        EventTracker.track("/classlist/enter", immediate = true)
        // The extra's Int value 2 arrives as the string "2", as the last assert shows.
        EventTracker.track("/click/homepage/avatarclick", mapOf("schedule_status" to 2), immediate = true)

        // receiveUntil collects frogs until this route arrives, so the one-item list below shows
        // that the first route was never uploaded.
        val sent = frogServer.receiveUntil { it.url == "/click/homepage/avatarclick" }
        assertEquals(listOf("/click/homepage/avatarclick"), sent.map { it.url })
        val frog = sent.single()
        // 5901 comes from LocalAppInfo.productId.
        assertEquals(5901, frog.productId)
        // /click/homepage/avatarclick splits into the action click, the page homepage and the name
        // avatarclick.
        assertEquals("click", frog.eventAction)
        assertEquals("homepage", frog.currentPage)
        assertEquals("avatarclick", frog.eventName)
        assertEquals(1_000L, frog.timestamp)
        assertEquals(mapOf("schedule_status" to "2"), frog.customExtendList.associate { it.key to it.value })
    }

    /**
     * Fixed app info for the tracker; only productId and the environment flags figure in this
     * test.
     */
    class LocalAppInfo : IAppInfoService {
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
        // A production build: frog stays out of debug mode, which would send to its test server.
        override val isNotProduction = false
        override val isTestEnvironment = true
    }
}
