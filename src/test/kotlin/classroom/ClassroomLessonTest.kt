/*
 * Opens a classroom by routing /classroom from a plain activity, then builds the
 * DemoClassroomActivity the router started and polls it until a condition holds. A MockWebServer
 * stands in for the backend, and its base URL is handed to StartedAppRule. The tests check four
 * things: the lesson page URL, the room reaching ServerReady, the error dialog for a class the
 * server lacks, and the break dialog that a page message opens.
 */
package classroom

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.webkit.WebView
import app.router.UrlRouter
import app.text.UserInfoHolder
import app.uri.RouterUtils
import com.vallenix.horizon.HorizonApplication
import com.vallenix.horizon.StartedAppRule
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.live.R
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import com.vallenix.horizon.live.classroom.dialog.fullscreen.BlockingErrorFullScreenDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.ClassBreakFullScreenDialog
import com.vallenix.horizon.live.classroom.dialog.fullscreen.EnterRoomLoadingFullScreenDialog
import com.vallenix.horizon.live.classroom.layer.web.LessonWebView
import com.vallenix.horizon.live.classroom.module.core.RoomState
import com.vallenix.horizon.webapp.jsbridge.HorizonWebViewBridge
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * A lesson opened by `/classroom` in the running app: the room that ComponentFactory builds, with the app's own
 * host info, asks a local server for the lesson detail, which holds lesson 7 only (with its AI agent's id and token).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (a configuration no other test uses), as DialogsTest: the error dialog's countdown leaves
// Compose's main dispatcher waiting on a frame that the next test's looper never runs, so later Compose screens
// in the same sandbox would not recompose.
@Config(instrumentedPackages = ["com.vallenix.horizon.live.classroom.dialog.fullscreen"])
class ClassroomLessonTest {

    /**
     * A getter, so each access reads the application of the running sandbox.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HorizonApplication
    private val server = MockWebServer()

    @get:Rule
    val startedApp = StartedAppRule { server.url("/").toString().trimEnd('/') }

    @Before
    fun setUp() {
        // Answers by query parameter alone, whatever the path. classId 7 gets the room info JSON
        // and every other request gets a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl?.queryParameter("classId") == "7") MockResponse().setBody(
                    """{"classRoomInfoVO":{"webUrl":"https://lesson.local/room.html?classId=7","protocolVersion":4,"liveAgentId":7,"liveToken":"t7"}}"""
                ) else MockResponse().setResponseCode(404)
        }
        // Privacy is marked accepted before initFullSdks is called. A user is then saved and
        // RECORD_AUDIO granted, the state every room here is entered with.
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Routes /classroom with the given classId from a bare activity, then builds the room from the
     * intent the router started. It returns what until yields once that is non-null.
     */
    private fun <T> enter(classId: String, until: (DemoClassroomActivity) -> T?): T {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/classroom", mapOf("classId" to classId)))
        val room = Robolectric.buildActivity(DemoClassroomActivity::class.java, shadowOf(activity).nextStartedActivity)
            .setup().get()
        return waitFor(room, until)
    }

    /**
     * Polls for at most 5 s of wall time. Each round advances the main looper by 10 ms of clock,
     * checks until, then sleeps 10 ms so work off the looper can progress. The first non-null
     * result is returned, and a timeout throws IllegalStateException.
     */
    private fun <T> waitFor(room: DemoClassroomActivity, until: (DemoClassroomActivity) -> T?): T {
        val deadline = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            until(room)?.let { return it }
            Thread.sleep(10)
        }
        error("nothing in the room within 5 s")
    }

    @Test
    fun theLessonPageLoadsInTheRoom() {
        // The URL is null until the lesson page loads, so waiting ends once it is set. It must
        // then carry classId 7 followed by a userId parameter.
        val url = enter("7") { it.findViewById<LessonWebView>(R.id.h5WebView).url }

        assertTrue(url, url.contains("classId=7&userId="))
    }

    @Test
    fun theLiveClassGetsPastClassLoading() {
        // True while the enter-room loading dialog is among the room's fragments.
        val loading = { room: DemoClassroomActivity -> room.supportFragmentManager.fragments.any { it is EnterRoomLoadingFullScreenDialog } }
        // The test first waits for loading to appear, so the second wait cannot pass before
        // loading was ever shown.
        val room = enter("7") { room -> room.takeIf(loading) }

        // the room leaves "Class loading" for the class
        waitFor(room) { room -> room.takeUnless(loading) }
        // Once loading is gone, the core service state must be ServerReady.
        assertEquals(RoomState.ServerReady, room.coreService.state.value)
    }

    @Test
    fun aLessonTheServerDoesNotHoldShowsTheErrorWithItsCode() {
        // classId 9999 gets the 404. The room then shows a blocking error dialog whose arguments
        // hold error code 1000.
        val dialog = enter("9999") { room ->
            room.supportFragmentManager.fragments.filterIsInstance<BlockingErrorFullScreenDialog>().firstOrNull()
        }

        assertEquals(1000, dialog.requireArguments().getInt("key_dialog_error_code"))
    }

    @Test
    fun theLessonPagesBreakShowsTheBreakDialog() {
        // Waits until the lesson page has a URL before sending a message to its bridge.
        val room = enter("7") { room -> room.takeIf { it.findViewById<LessonWebView>(R.id.h5WebView).url != null } }
        val web = room.findViewById<LessonWebView>(R.id.h5WebView)
        // the page sends TO_NATIVE (1) a CLASS_BREAK_START_MESSAGE (5) whose remaining time is 30: 08 05 12 02 08 1e
        val message = """{"arguments":[{"type":1,"payload":"CAUSAgge","subType":0,"widgetId":0,"messageId":1}]}"""
        (shadowOf(web.view as WebView).getJavascriptInterface("HorizonWebView") as HorizonWebViewBridge)
            .sendBridgeMessage(Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP))
        // Runs everything the bridge posted, so the break dialog is added and shown before the
        // check.
        shadowOf(Looper.getMainLooper()).idle()

        // single() also fails if the break dialog was added more than once.
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<ClassBreakFullScreenDialog>().single()
        assertTrue(dialog.requireDialog().isShowing)
    }
}
