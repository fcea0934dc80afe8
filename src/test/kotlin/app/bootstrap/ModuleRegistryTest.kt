/*
 * Routes links through UrlRouter from a plain Robolectric activity and checks which activity is
 * started and with what extras.
 */
package app.bootstrap

import android.app.Activity
import app.router.UrlRouter
import app.text.UserInfoHolder
import com.vallenix.horizon.HorizonApplication
import com.vallenix.horizon.activity.WebActivity
import com.vallenix.horizon.StartedAppRule
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.replayvideo.ReplayVideoActivity
import com.vallenix.horizon.voice_record.VoiceManageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The pages that declare their own @PageScheme path, opened by links through the routes that ModuleRegistry registers. */
@RunWith(RobolectricTestRunner::class)
class ModuleRegistryTest {

    /**
     * The test application is the HorizonApplication, so initFullSdks can be called on it.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HorizonApplication
    @get:Rule
    val startedApp = StartedAppRule()

    @Test
    fun replayAndVoiceLinksOpenTheirPagesWithTheDeclaredParamsAsExtras() {
        // Privacy acceptance is stored before initFullSdks, so that call runs with it accepted.
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))
        // A plain Activity is enough; shadowOf records the intents it starts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // The url param is percent-encoded in the link and arrives decoded as an extra.
        UrlRouter.routeUrlFromActivity(activity, "native://horizon/replayVideo?url=file%3A%2F%2F%2Fsdcard%2Flesson.mp4&title=T&date=D&from=push")
        // nextStartedActivity removes the intent it returns, so each route is checked against its
        // own start.
        val replay = shadowOf(activity).nextStartedActivity
        assertEquals(ReplayVideoActivity::class.java.name, replay.component!!.className)
        // The extras are read in the order url, title, date and compared as one list.
        assertEquals(listOf("file:///sdcard/lesson.mp4", "T", "D"), listOf("url", "title", "date").map { replay.getStringExtra(it) })
        // only the params that the page declares are handed on, and only those in the link
        assertFalse(replay.hasExtra("roomId") || replay.hasExtra("from"))

        UrlRouter.routeUrlFromActivity(activity, "dev://horizon/voiceManage")
        assertEquals(VoiceManageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aHostlessOpenWebViewLinkOfAPageOpensTheWebPage() {
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // as OpenWebViewHandler builds it for a page's openWebView: no host
        assertTrue(UrlRouter.routeUrlFromActivity(activity, "native://openWebView?url=https%3A%2F%2Fwww.example.com%2Fsecond&title=Second"))
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("Second", web.getStringExtra("title"))
        // Only the start is compared, so anything the router adds after the path still passes.
        assertTrue(web.getStringExtra("url")!!.startsWith("https://www.example.com/second"))
    }
}
