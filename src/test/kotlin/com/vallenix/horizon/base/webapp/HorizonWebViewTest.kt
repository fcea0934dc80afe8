/*
 * Sets up DPServiceProvider with CLogger mapped to RecordingLogger and installs a WebAppConfig
 * built only from inert delegates. It then places a HorizonWebView in a Robolectric activity, with
 * a load listener that appends each event to events as a string. The tests drive the inner
 * platform WebView's client through its shadow and compare the event order. Log checks read
 * RecordingLogger's companion list, because the provider creates the logger itself from the class
 * name and the test never holds that instance.
 */
package com.vallenix.horizon.base.webapp

import android.app.Activity
import android.content.Context
import app.bridge2.ActivityPermissionChecker
import app.bridge2.AppConfigDelegate
import app.bridge2.AppInfoProvider
import app.bridge2.ControllerFactory
import app.bridge2.CookieDelegate
import app.bridge2.DataSupplier
import app.bridge2.LoginChecker
import app.bridge2.ResourceInterceptor
import app.bridge2.ShareCallback
import app.bridge2.WebAppConfigHolder
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean
import com.bramenia.android.vgo.webapp.WebAppConfig
import com.bramenia.android.vgo.webappinterface.WebAppLoadListener
import com.google.gson.Gson
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.android.aries.dp.service.provider.runtime.DPServiceProvider
import com.vallenix.horizon.webapp.jsbridge.HorizonLogBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's web view (HorizonWebView on BaseWebApp) in an activity: its load events reach the
 * load listener, and the horizonLog bridge added to it logs what the page posts.
 */
@RunWith(RobolectricTestRunner::class)
class HorizonWebViewTest {

    /**
     * Only the overload of log that takes extras records anything; every other member is a no-op.
     */
    class RecordingLogger : CLogger {
        companion object {
            /**
             * Shared by every instance and kept across tests, which is why setUp clears it.
             */
            val logged = mutableListOf<Pair<Map<String, String>, List<String>>>()
        }

        override fun init(context: Context) {}
        override fun log(vararg items: String) {}
        override fun extra(key: String, value: String?): CLogger = this
        override fun extras(extras: MutableMap<String, String>?): CLogger = this
        override fun log(extras: Map<String, String>, vararg items: String) {
            logged += extras to items.toList()
        }
    }

    private val events = mutableListOf<String>()
    private lateinit var webView: HorizonWebView

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = RecordingLogger::class.java.name
        RecordingLogger.logged.clear()
        // Each delegate answers false, null or nothing, so no login, permission, sharing, resource
        // or config hook changes a load.
        WebAppConfigHolder.setWebAppConfig(
            WebAppConfig(
                object : AppInfoProvider {
                    override fun getAppVersion() = "1.0"
                    override fun getAppName() = "horizon"
                },
                CookieDelegate { },
                ActivityPermissionChecker { _, _ -> false },
                LoginChecker { false },
                ShareCallback { _, _, _, _, _, _ -> },
                ResourceInterceptor { _, _ -> null },
                AppConfigDelegate { false },
                DataSupplier { null },
                ControllerFactory { null },
            )
        )
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        webView = HorizonWebView(activity)
        activity.setContentView(webView)
        webView.setWebAppLoadListener(object : WebAppLoadListener {
            override fun onLoadStart() { events += "start" }
            override fun onLoadSuccess() { events += "success" }
            override fun onLoadFinish() { events += "finish" }
            override fun onLoadFail(errorCode: Int) { events += "fail $errorCode" }
        })
    }

    /**
     * The platform WebView inside the HorizonWebView, whose shadow exposes loads, the client and
     * the JavaScript interfaces.
     */
    private val engine get() = webView.view as android.webkit.WebView

    @Test
    fun pageLoadReportsStartSuccessAndFinish() {
        val url = "file:///android_asset/page.html"
        webView.loadUrl(url)
        assertEquals(url, shadowOf(engine).lastLoadedUrl)
        // The user agent's last space-separated token starts with the app name from
        // AppInfoProvider, so a token such as horizon/1.0 gives "horizon".
        assertEquals("horizon", engine.settings.userAgentString.substringAfterLast(' ').substringBefore('/'))

        val client = shadowOf(engine).webViewClient
        client.onPageStarted(engine, url, null)
        client.onPageFinished(engine, url)

        // With no error between start and finish, success is reported before finish.
        assertEquals(listOf("start", "success", "finish"), events)
    }

    @Test
    fun failedLoadReportsTheErrorAndNoSuccess() {
        val url = "http://localhost:1/missing.html"
        val client = shadowOf(engine).webViewClient
        client.onPageStarted(engine, url, null)
        @Suppress("DEPRECATION")
        client.onReceivedError(engine, -2, "net::ERR_NAME_NOT_RESOLVED", url)
        // Idling runs whatever the error handler posted before the page finishes, so "fail -2"
        // comes before "finish".
        shadowOf(android.os.Looper.getMainLooper()).idle()
        client.onPageFinished(engine, url)

        // No "success" appears, because the error came before finish.
        assertEquals(listOf("start", "fail -2", "finish"), events)
    }

    @Test
    fun horizonLogBridgeLogsWhatThePagePosts() {
        webView.addWebAppApi(HorizonLogBridge())
        // addWebAppApi exposed the bridge to the page under the name horizonLog, and the shadow
        // hands the same object back.
        val bridge = shadowOf(engine).getJavascriptInterface("horizonLog") as HorizonLogBridge

        // The url becomes the logged item, and the null-valued param b is dropped from the extras.
        bridge.postMessage("""{"url":"/lesson/click","params":{"a":"x","b":null}}""")
        // With no url the item falls back to "horizonLog".
        bridge.postMessage("""{"params":{"c":"y"}}""")
        // Text that is not JSON logs nothing, so only two entries are expected.
        bridge.postMessage("not json")

        assertEquals(
            listOf(mapOf("a" to "x") to listOf("/lesson/click"), mapOf("c" to "y") to listOf("horizonLog")),
            RecordingLogger.logged
        )
    }

    @Test
    fun registeringTheVisibilityCallbackSendsNoHiddenEvent() {
        val bean = Gson().fromJson("""{"trigger":"onVisibilityChange"}""", SetOnVisibilityChangeBean::class.java)
        webView.setOnVisibilityChangeBean(bean)
        shadowOf(android.os.Looper.getMainLooper()).idle()

        // No URL at all was loaded on the engine after the callback was registered.
        assertNull(shadowOf(engine).lastLoadedUrl)
    }
}
