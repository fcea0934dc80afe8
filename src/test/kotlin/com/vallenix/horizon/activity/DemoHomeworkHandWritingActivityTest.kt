/*
 * Opens DemoHomeworkHandWritingActivity against a MockWebServer, draws a stroke on its handwriting
 * board and submits it. The test checks the recognition request's path and body, the board's
 * change of phase and the one image file it saves. setUp loads the app's service map, a quiet
 * logger and the local services, and tearDown reverses these.
 */
package com.vallenix.horizon.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.init2.LiveIdRes
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.LocalAppServices
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.handwriting.CommonHandWritingView
import com.vallenix.horizon.handwriting.CommonHandWritingVisiblePhase
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap
import java.io.File
import java.time.Duration

/**
 * The homework board as its screen opens it: the bridge handler adds a CommonHandWritingView to the
 * content and opens board "0"; the board's submit goes through HomeworkHandWritingManager to the
 * recognition endpoint on a local server.
 */
@RunWith(RobolectricTestRunner::class)
class DemoHomeworkHandWritingActivityTest {

    private val server = MockWebServer()
    private val services = LocalAppServices()
    /**
     * A copy of the registry's names taken before this test changes them.
     */
    private lateinit var savedNames: Map<String, String>

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        savedNames = HashMap(DPServiceProvider.getServiceClassNames())
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // Installed after the app's map has been loaded, so the local base-URL and net services
        // override the app's entries.
        services.install()
    }

    @After
    fun tearDown() {
        services.restore()
        // putAll writes back every saved name, undoing the overrides from setUp.
        DPServiceProvider.getServiceClassNames().putAll(savedNames)
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
        server.shutdown()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each round advances fake time by 50 ms and sleeps 5 ms of real time, so both posted
            // and network work can progress, for up to 10 s.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private fun View.swipe(fromX: Float, toX: Float, y: Float) {
        val time = SystemClock.uptimeMillis()
        // For a swipe from 100 to 800, the events fall at x = 100 (down), 300, 600 and 790
        // (moves), and 800 (up).
        listOf(MotionEvent.ACTION_DOWN to fromX, MotionEvent.ACTION_MOVE to (fromX + toX) / 3,
            MotionEvent.ACTION_MOVE to (fromX + toX) * 2 / 3, MotionEvent.ACTION_MOVE to toX - 10, MotionEvent.ACTION_UP to toX
        ).forEach { (action, x) ->
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            dispatchTouchEvent(event)
            event.recycle()
        }
    }

    @Test
    fun aStrokeWrittenOnTheBoardIsSubmittedForRecognitionAndTheBoardCloses() {
        server.enqueue(MockResponse().setBody("""{"handwritingRecordId":7,"imageUrl":"https://img/7.png"}"""))
        val activity = Robolectric.buildActivity(DemoHomeworkHandWritingActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // single fails unless the content holds exactly one board.
        val board = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<CommonHandWritingView>().single()
        // Waits until the stroke pad is laid out with a nonzero height, since a swipe on an
        // unmeasured pad would have no area to draw on.
        idleUntil { board.findViewById<View>(LiveIdRes.live_handwriting_stroke_pad)?.height ?: 0 > 0 }
        assertEquals(CommonHandWritingVisiblePhase.Active, board.currentPhase)

        val pad = board.findViewById<View>(LiveIdRes.live_handwriting_stroke_pad)
        // A horizontal stroke across the middle, from 10% to 80% of the pad's width.
        pad.swipe(pad.width * 0.1f, pad.width * 0.8f, pad.height * 0.5f)
        board.onSubmitButtonClick()
        // Waits for the request to reach the server and for the board to leave Submitted.
        idleUntil { server.requestCount > 0 && board.currentPhase != CommonHandWritingVisiblePhase.Submitted }

        val request = server.takeRequest()
        assertEquals("/horizon-class-path/web/android/handwriting/recognition", request.path)
        val body = request.body.readUtf8()
        // Passing the body as the message shows the whole payload when the check fails.
        assertTrue(body, body.contains("\"mimeType\":\"image/png\"") && body.contains("\"imageBase64\":\"iVBOR"))
        assertNotEquals(CommonHandWritingVisiblePhase.Active, board.currentPhase)
        // The submit leaves exactly one file in filesDir/homework_handwriting; !! fails the test
        // if that directory was never created.
        assertEquals(1, File(activity.filesDir, "homework_handwriting").listFiles()!!.size)
    }
}
