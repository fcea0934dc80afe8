/*
 * Opens WebActivity under Robolectric the way a route would, with url and title extras, then
 * checks what it loads and how its state views follow the page. setUp points the CLogger entry in
 * DPServiceProvider's shared registry at QuietLogger and first keeps a copy of all the names.
 * tearDown puts those names back and removes the stored CLogger instance, so the swap does not
 * leak into later tests in the same process. Each test builds a fresh activity through open() and
 * then drives the page's WebViewClient through the Robolectric shadow.
 */
package com.vallenix.horizon.activity

import android.content.Intent
import android.view.View
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.vallenix.horizon.base.webapp.HorizonWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    private val settings = TestWebAppConfig()
    private val url = "file:///android_asset/lesson.html?frogPage=lesson"

    /**
     * Copy of the registry's class names taken before the CLogger swap; tearDown writes it back
     * over the swapped entry.
     */
    private lateinit var savedNames: Map<String, String>

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        // Created services sit in getServiceInstances, apart from the names, so the QuietLogger
        // instance is removed here as well as its name being restored.
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
    }

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The screen reports its loads to the clog; these tests do not look at them.
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // The first test reads cookieSyncs from this same settings object, so the config must be
        // installed before the activity is built.
        WebAppConfigHolder.setWebAppConfig(settings.config)
    }

    /** Opens the screen the way the /openWebView route does: url and title as extras. */
    private fun open(): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("url", url)
            .putExtra("title", "Lesson")
        // setup() takes the activity through create, start and resume, so the page load has
        // already been requested when it returns.
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    /**
     * The HorizonWebView wraps a platform WebView; that view's shadow records the last loaded URL
     * and the client the screen installed.
     */
    private fun WebActivity.innerView() = webApp.view as android.webkit.WebView

    @Test
    fun opensTheUrlItIsGivenInItsHorizonWebView() {
        val activity = open()
        assertTrue(activity.webApp is HorizonWebView)
        assertEquals(url, shadowOf(activity.innerView()).lastLoadedUrl)
        assertEquals(1, settings.cookieSyncs)
        // frogPage comes from the url's query, where frogPage=lesson gives "lesson".
        assertEquals("lesson", activity.frogPage)
    }

    @Test
    fun loadingStateFollowsThePage() {
        val activity = open()
        // The client taken from the shadow is the one the screen installed, so calling it runs the
        // screen's own page handlers.
        val client = shadowOf(activity.innerView()).webViewClient
        client.onPageStarted(activity.innerView(), url, null)
        assertEquals(View.VISIBLE, activity.stateContainer.visibility)
        client.onPageFinished(activity.innerView(), url)
        assertEquals(View.GONE, activity.stateContainer.visibility)
    }

    @Test
    fun aNetworkFailureShowsTheStateViewAndRetryReloads() {
        val activity = open()
        @Suppress("DEPRECATION")
        shadowOf(activity.innerView()).webViewClient
            .onReceivedError(activity.innerView(), -2, "offline", url)
        // Idling runs any work the error handler posted to the main looper before the visibility
        // and toast checks.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, activity.stateContainer.visibility)
        assertEquals(View.VISIBLE, activity.stateView.visibility)
        assertEquals(activity.getString(com.vallenix.horizon.R.string.vgo_webapp_tip_no_net), ShadowToast.getTextOfLatestToast())
        // Tapping the state view retries the load, and the view hides as it does.
        activity.stateView.performClick()
        assertEquals(View.GONE, activity.stateView.visibility)
    }
}
