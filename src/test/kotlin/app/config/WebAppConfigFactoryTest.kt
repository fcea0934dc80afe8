/*
 * Builds a WebActivity after placing the config from WebAppConfigFactory in WebAppConfigHolder,
 * then inspects its inner WebView through Robolectric shadows. setUp copies the provider's
 * class-name map, maps the user-info and store services to the classes AppServiceMap lists and
 * CLogger to QuietLogger, and only then launches the activity. tearDown restores the copied map
 * and drops the instances made from those mappings. The share case registers a share target and
 * calls the page's doShare bridge with a Base64-encoded JSON message.
 */
package app.config

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.util.Base64
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import service.registry.AppServiceMap
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.bramenia.android.common.webview.CommonWebViewInterface
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.activity.WebActivity
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The web screen with the app's own web config: its page gets the app's bridges, and a page's share
 * goes through the app's share delegate.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppConfigFactoryTest {

    private lateinit var activity: WebActivity
    private lateinit var savedNames: Map<String, String>
    /**
     * The services whose mapping is taken from AppServiceMap and whose instances tearDown removes.
     */
    private val services = listOf(IUserInfoService::class.java.canonicalName!!, IStoreService::class.java.canonicalName!!)

    @Before
    fun setUp() {
        val context = RuntimeEnvironment.getApplication()
        DPServiceProvider.application = context
        // The state views draw through Fresco, which the application starts.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(context, ImagePipelineConfig.newBuilder(context).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        }
        // A copy, because the live map is changed below and must be restored from this copy in
        // tearDown.
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        // The app's own user-info service and the store it reads, as the application registers them.
        val appServices = AppServiceMap.createAppServiceMap()
        for (service in services) {
            // getValue throws if AppServiceMap lacks a service, so a missing registration fails
            // setup instead of silently keeping the old mapping.
            DPServiceProvider.getServiceClassNames()[service] = appServices.getValue(service)
        }
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        WebAppConfigHolder.setWebAppConfig(WebAppConfigFactory.createWebAppConfig())
        // The page is a local asset URL, so building the screen does not depend on a remote page.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java).putExtra("url", "file:///android_asset/a.html")
        activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().clear()
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
        services.forEach { DPServiceProvider.getServiceInstances().remove(it) }
    }

    /**
     * The cast fails if the web app's view is not a platform WebView. The shadow of that WebView
     * exposes its JavaScript interfaces and the last loaded URL.
     */
    private fun innerView() = activity.webApp.view as android.webkit.WebView

    @Test
    fun aPagesShareReachesTheSharePlatformAndThePageHearsTheResult() {
        val weibo = ComponentName("com.sina.weibo", "com.sina.weibo.ComposerDispatchActivity")
        // Registers an activity that accepts text/plain ACTION_SEND, so a share of this type has a
        // target the package manager can resolve.
        shadowOf(activity.packageManager).addActivityIfNotPresent(weibo)
        shadowOf(activity.packageManager).addIntentFilterForActivity(weibo, IntentFilter(Intent.ACTION_SEND).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("text/plain")
        })
        // This is the object the page reaches as window.CommonWebView, so calling doShare here
        // does what a call from page script does.
        val page = shadowOf(innerView()).getJavascriptInterface("CommonWebView") as CommonWebViewInterface
        val share = JSONObject().put("type", "WEIBO").put("trigger", "onShare")
            .put("shareInfoJson", JSONObject().put("webpageUrl", "https://example.invalid/l").put("title", "Lesson"))
        // The bridge takes the Base64 of a JSON object whose arguments array holds the share
        // request. trigger names the page function that receives the result.
        val message = JSONObject().put("arguments", JSONArray().put(share))
        page.doShare(Base64.encodeToString(message.toString().toByteArray(), Base64.NO_WRAP))
        // Runs the work the share posted to the main looper, so the started intent and the reply
        // to the page exist before they are read.
        ShadowLooper.idleMainLooper()

        val sent = shadowOf(activity).nextStartedActivity
        assertEquals("com.sina.weibo", sent.`package`)
        // The shared text is the title and the page URL joined by one space.
        assertEquals("Lesson https://example.invalid/l", sent.getStringExtra(Intent.EXTRA_TEXT))
        val answer = shadowOf(innerView()).lastLoadedUrl
        // The reply calls window["onShare"] with the Base64 of the JSON text [null], one null
        // argument for the started share.
        assertEquals("javascript:window[\"onShare\"](\"${Base64.encodeToString("[null]".toByteArray(), Base64.NO_WRAP)}\")", answer)
    }

    @Test
    fun thePageGetsTheHorizonAndLogBridgesToo() {
        // Besides CommonWebView, the app config also adds these two interface names to the page.
        assertNotNull(shadowOf(innerView()).getJavascriptInterface("HorizonWebView"))
        assertNotNull(shadowOf(innerView()).getJavascriptInterface("horizonLog"))
    }
}
