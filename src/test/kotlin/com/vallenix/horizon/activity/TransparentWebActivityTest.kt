/*
 * Opens TransparentWebActivity on a local asset page and checks three things: the page is loaded,
 * the dim amount from the intent reaches the window, and the state container's background is
 * transparent. A simulated load error must then finish the activity with RESULT_OK and close
 * reason 3. setUp installs a quiet logger and a test web-app config, and tearDown puts the
 * registry names back.
 */
package com.vallenix.horizon.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.bridge2.WebAppConfigHolder
import app.service.DPServiceProvider
import com.bramenia.android.vgo.webapp.TestWebAppConfig
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TransparentWebActivityTest {

    private val url = "file:///android_asset/lesson.html"
    private lateinit var savedNames: Map<String, String>

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // The web-app config must be set before the activity is built, because the page is created
        // from it during setup.
        WebAppConfigHolder.setWebAppConfig(TestWebAppConfig().config)
    }

    @After
    fun tearDown() {
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
    }

    @Test
    fun thePageOpensOverAClearBackgroundAndALoadErrorClosesItWithReasonThree() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TransparentWebActivity::class.java)
            .putExtra("url", url)
            .putExtra("dim_amount", 0.5f)
        val activity = Robolectric.buildActivity(TransparentWebActivity::class.java, intent).setup().get()
        val page = activity.webApp.view as android.webkit.WebView

        assertEquals(url, shadowOf(page).lastLoadedUrl)
        assertEquals(0.5f, activity.window.attributes.dimAmount)
        assertEquals(Color.TRANSPARENT, (activity.stateContainer.background as ColorDrawable).color)

        @Suppress("DEPRECATION")
        shadowOf(page).webViewClient.onReceivedError(page, -2, "offline", url)
        // Runs the main-looper work queued by the error handler, which is where the finish takes
        // effect.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default 0 means a missing close_reason extra fails the check rather than passing.
        assertEquals(3, shadowOf(activity).resultIntent.getIntExtra("close_reason", 0))
    }
}
