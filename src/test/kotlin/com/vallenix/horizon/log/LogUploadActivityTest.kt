/*
 * Covers the log-upload screen and the route that opens it. LogRouteHandler turns a matching URI
 * into an intent for LogUploadActivity through ActivityStarter. The activity has the IAppLog it
 * finds in DPServiceProvider upload all logs. ScriptedLog reports a fixed progress and then,
 * optionally, a result, all synchronously inside uploadAllLog. Each test taps the button, idles
 * the main looper and reads the binding's views.
 */
package com.vallenix.horizon.log

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.log.LogRouteHandler
import app.router.ActivityStarter
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.base.log.IAppLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LogUploadActivityTest {

    /** Reports the upload as the file log does: progress as a share, then the result (null: still running). */
    private class ScriptedLog(private val progress: Float, private val result: Boolean?) : IAppLog {
        /**
         * Counts uploadAllLog calls, so a second tap that started another upload would show as 2.
         */
        var uploads = 0
        override fun init(context: Context) {}
        override fun d(message: String, tag: String?, throwable: Throwable?) {}
        override fun m(message: String, tag: String?, throwable: Throwable?) {}
        override fun i(message: String, tag: String?, throwable: Throwable?) {}
        override fun w(message: String, tag: String?, throwable: Throwable?) {}
        override fun e(message: String, tag: String?, throwable: Throwable?) {}
        override fun clog(map: Map<String, String>) {}
        override fun uploadAllLog(onProgress: (Float) -> Unit, onComplete: (Boolean) -> Unit) {
            uploads++
            onProgress(progress)
            // A null result never calls onComplete, which leaves the upload in flight.
            result?.let(onComplete)
        }
    }

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The page logs its visits to the clog; this test does not look at them.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
    }

    @Test
    fun logRouteOpensTheUploadScreen() {
        val started = mutableListOf<Intent>()
        val starter = object : ActivityStarter {
            override fun startActivityForResult2(intent: Intent, requestCode: Int) {
                started += intent
            }
        }
        // The route must start LogUploadActivity and pass this same URI on as the intent's data.
        val uri = Uri.parse("dev://horizon/log")

        assertTrue(LogRouteHandler().handleUrl(starter, uri))
        assertEquals(LogUploadActivity::class.java.name, started.single().component!!.className)
        assertEquals(uri, started.single().data)
        // A different path on the same scheme and host is refused, and handleUrl returns false.
        assertFalse(LogRouteHandler().handleUrl(starter, Uri.parse("dev://horizon/login")))
    }

    @Test
    fun uploadInFlightShowsItsProgressAndIgnoresASecondTap() {
        val log = useLog(ScriptedLog(progress = 0.425f, result = null))
        // setup() takes the activity through create, start and resume before the binding is read.
        val binding = Robolectric.buildActivity(LogUploadActivity::class.java).setup().get().binding
        assertEquals("Upload", binding.btnUpload.text.toString())
        assertEquals(View.GONE, binding.progressGroup.visibility)

        binding.btnUpload.performClick()
        // The progress is read only after the main looper has run its queued work.
        ShadowLooper.idleMainLooper()
        // A share of 0.425 shows as 42 in both the bar and the label.
        assertEquals(42, binding.progressBar.progress)
        assertEquals("Uploading 42%", binding.tvProgressStatus.text.toString())
        assertEquals(View.GONE, binding.btnUpload.visibility)

        // performClick fires the listener even on a GONE view. A count of 1 therefore shows the
        // activity itself refuses a second start while an upload runs.
        binding.btnUpload.performClick()
        assertEquals(1, log.uploads)
    }

    @Test
    fun failedUploadOffersRetryWhichCanSucceed() {
        useLog(ScriptedLog(progress = 0.1f, result = false))
        val binding = Robolectric.buildActivity(LogUploadActivity::class.java).setup().get().binding

        binding.btnUpload.performClick()
        ShadowLooper.idleMainLooper()
        // A false result brings the button back as Retry and shows the error overlay.
        assertEquals("Retry", binding.btnUpload.text.toString())
        assertEquals(View.VISIBLE, binding.btnUpload.visibility)
        assertEquals(View.VISIBLE, binding.errorOverlay.visibility)

        // Swapped before the retry. The 100 percent result shows the retry used the newly
        // registered service.
        useLog(ScriptedLog(progress = 1f, result = true))
        binding.btnUpload.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(100, binding.progressBar.progress)
        assertEquals("Upload complete 100%", binding.tvProgressStatus.text.toString())
        assertEquals(View.GONE, binding.btnUpload.visibility)
    }

    private fun useLog(log: ScriptedLog): ScriptedLog {
        // Put straight into the instances map under IAppLog's canonical name, replacing whatever
        // was there.
        DPServiceProvider.getServiceInstances()[IAppLog::class.java.canonicalName!!] = log
        return log
    }
}
