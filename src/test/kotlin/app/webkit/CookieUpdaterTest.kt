/*
 * Drives CookieUpdater's share methods against a real WebActivity under Robolectric, with each
 * call given a bean parsed from JSON. The package manager is given a Weibo composer or nothing.
 * Outcomes are read from two places: the next activity the WebActivity started, and the javascript
 * URL last loaded into its WebView. That URL's base64 payload is the argument list passed to the
 * trigger. Setup points the CLogger service at QuietLogger and tearDown puts the earlier names
 * back.
 */
package app.webkit

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import app.wechat.WeChatShareConfig
import app.wechat.WeChatShareConfigProvider
import com.bramenia.android.common.webview.bean.DoShareAsImageBean
import com.bramenia.android.common.webview.bean.DoShareBean
import com.bramenia.android.common.webview.bean.ShowShareWindowBean
import com.bramenia.android.common.webview.util.gson
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.activity.WebActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * A page's share goes out to the platform it names, and the page hears how it ended.
 */
@RunWith(RobolectricTestRunner::class)
class CookieUpdaterTest {

    private lateinit var activity: WebActivity
    private lateinit var savedNames: Map<String, String>
    /**
     * One instance serves every share call within a test.
     */
    private val share = CookieUpdater()

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The copy is taken before the CLogger entry is replaced, so tearDown can put the earlier
        // names back.
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        // Points the CLogger entry of the service name table at QuietLogger's class name.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        WebAppConfigHolder.setWebAppConfig(TestWebAppConfig().config)
        WeChatShareConfigProvider.weChatShareConfig = WeChatShareConfig("wx-test")
        // The page is a local asset, so loading the activity needs no network.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "file:///android_asset/a.html")
        activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        // Drops the CLogger instance already made, so the next test creates one from the restored
        // name.
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
    }

    /**
     * Parses JSON into the bean type chosen at the call site, using the same gson instance as the
     * webview beans.
     */
    private inline fun <reified T> bean(json: String): T = gson.fromJson(json, T::class.java)

    private fun installWeiBo() {
        // Registers a Weibo activity that accepts ACTION_SEND for plain text and images, so the
        // share code finds Weibo installed and can target it.
        val weibo = ComponentName("com.sina.weibo", "com.sina.weibo.ComposerDispatchActivity")
        val packages = shadowOf(activity.packageManager)
        packages.addActivityIfNotPresent(weibo)
        packages.addIntentFilterForActivity(weibo, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("text/plain")
            addDataType("image/*")
        })
    }

    /** The arguments of the last page function called, as the page decodes them. */
    private fun answer(function: String): String? {
        // Runs pending main-looper tasks first, since the answer may be posted rather than loaded
        // at once.
        ShadowLooper.idleMainLooper()
        // An answer is a javascript: URL loaded into the WebView. If nothing was loaded yet, there
        // is no answer.
        val url = shadowOf(activity.webApp.view as android.webkit.WebView).lastLoadedUrl ?: return null
        val prefix = "javascript:window[\"$function\"](\""
        if (!url.startsWith(prefix)) return null
        // The base64 between the prefix and the closing quote and paren is decoded and parsed as a
        // JSON array. Its compact toString gives strings such as [null] or [2200].
        return JSONArray(String(Base64.decode(url.removePrefix(prefix).removeSuffix("\")"), Base64.DEFAULT))).toString()
    }

    /**
     * Embedded raw as shareInfoJson in each bean below.
     */
    private val page = """{"webpageUrl":"https://example.invalid/lesson","title":"Lesson","description":"Fractions"}"""

    @Test
    fun aWebpageSharedToWeiBoGoesToItsComposerAndThePageHearsSuccess() {
        installWeiBo()
        share.doShare(activity.webApp, bean("""{"type":"WEIBO","shareInfoJson":$page,"trigger":"onShare"}"""))
        // Weibo is the only registered target, so the started intent must name its package. The
        // shared text is the title and the URL joined by one space.
        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.sina.weibo", sent.`package`)
        assertEquals("Lesson https://example.invalid/lesson", sent.getStringExtra(Intent.EXTRA_TEXT))
        // [null] is a null first argument, the answer for a share that went out.
        assertEquals("[null]", answer("onShare"))
    }

    @Test
    fun aPlatformThatIsNotInstalledOrNoShareInfoAnswersTheBeansErrorCode() {
        // Neither WeChat nor QQ is on this device.
        share.doShare(activity.webApp, bean<DoShareBean>("""{"type":"WECHAT","shareInfoJson":$page,"trigger":"onShare"}"""))
        // WeChat and QQ answer this code because no activity of theirs is registered. The third
        // call answers it because the bean has no shareInfoJson.
        assertEquals("[2200]", answer("onShare"))
        // A different trigger per call makes answer match only the newest URL, never the previous
        // call's.
        share.doShare(activity.webApp, bean<DoShareBean>("""{"type":"QQ","shareInfoJson":$page,"trigger":"onQQ"}"""))
        assertEquals("[2200]", answer("onQQ"))
        share.doShare(activity.webApp, bean<DoShareBean>("""{"type":"WEIBO","trigger":"onNoInfo"}"""))
        assertEquals("[2200]", answer("onNoInfo"))
    }

    @Test
    fun theShareWindowOffersThePagesPlatformsAndACancelIsReported() {
        installWeiBo()
        share.showShareWindow(activity.webApp, bean<ShowShareWindowBean>("""{"types":["WECHAT","WEIBO"],"shareInfoJson":$page,"trigger":"onWindow"}"""))
        // The window is an AlertDialog with one item per requested type, in the order the bean
        // lists them.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val items = dialog.listView.adapter
        assertEquals(listOf("微信", "微博"), (0 until items.count).map { items.getItem(it).toString() })
        // Clicking position 1, the second label, shares to Weibo just as doShare would.
        dialog.listView.performItemClick(null, 1, 1)
        assertEquals("com.sina.weibo", shadowOf(activity).nextStartedActivity.`package`)
        assertEquals("[null]", answer("onWindow"))

        // Without a types list, cancelling the window answers onCancel with 501.
        share.showShareWindow(activity.webApp, bean<ShowShareWindowBean>("""{"shareInfoJson":$page,"trigger":"onCancel"}"""))
        (ShadowDialog.getLatestDialog() as AlertDialog).cancel()
        assertEquals("[501]", answer("onCancel"))
    }

    @Test
    fun anImageByUrlIsFetchedBeforeItIsShared() {
        installWeiBo()
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody(Buffer().write(byteArrayOf(1, 2, 3))))
            server.enqueue(MockResponse().setResponseCode(404))
            val url = server.url("/card.png").toString()
            share.doShareAsImage(activity.webApp, bean<DoShareAsImageBean>("""{"type":"WEIBO","imageUrl":"$url","text":"Hi","trigger":"onImage"}"""))
            var sent: Intent? = null
            // The download does not finish within one looper idle. So each round idles the main
            // looper, checks for a started activity, and sleeps 20 ms, for at most 100 rounds.
            for (i in 0 until 100) {
                ShadowLooper.idleMainLooper()
                sent = shadowOf(activity).nextStartedActivity
                if (sent != null) break
                Thread.sleep(20)
            }
            assertEquals("Hi", sent!!.getStringExtra(Intent.EXTRA_TEXT))
            // The image goes as an EXTRA_STREAM Uri ending in .png, like the requested path.
            assertTrue(sent.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().endsWith(".png"))
            assertEquals("[null]", answer("onImage"))

            // This second request gets the queued 404, so no activity starts and the page hears
            // 2600.
            share.doShareAsImage(activity.webApp, bean<DoShareAsImageBean>("""{"type":"WEIBO","imageUrl":"${server.url("/gone.png")}","trigger":"onGone"}"""))
            var gone: String? = null
            // answer idles the looper itself, so this loop only sleeps between tries.
            for (i in 0 until 100) {
                gone = answer("onGone")
                if (gone != null) break
                Thread.sleep(20)
            }
            assertEquals("[2600]", gone)
        }
    }
}
