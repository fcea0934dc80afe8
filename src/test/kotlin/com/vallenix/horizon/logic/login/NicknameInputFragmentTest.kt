/*
 * Hosts NicknameInputFragment in a LoginActivity and drives its Compose UI through semantics
 * actions rather than view clicks. The dispatcher records each profile update body and answers 404
 * to every other path. A fragment result listener counts completions, and the toast queue shows
 * the refusal. A single test runs the empty name first and the valid name second, so it can check
 * that the refusal sent nothing before the real update goes out.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.horizon.awaitMain
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.base.lib.supertoasts.SuperToast
import com.vallenix.android.aries.dp.base.lib.supertoasts.ToastManager
import com.vallenix.horizon.LocalAppServices
import com.vallenix.horizon.R
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The first-login nickname step in the login screen: a name typed and confirmed is saved to the
 * profile and ends the step; an empty one is refused without a request. A local server answers.
 */
@RunWith(RobolectricTestRunner::class)
class NicknameInputFragmentTest {

    private val server = MockWebServer()
    private val localServices = LocalAppServices()
    private val page = Robolectric.buildActivity(LoginActivity::class.java)
    private val updates = mutableListOf<String>()
    /**
     * A getter, so each read fetches the current ToastManager instance instead of one captured
     * when the test object was built.
     */
    private val toasts get() = ToastManager.getInstance()

    @Before
    fun setUp() {
        server.start()
        // only the profile update is answered; the login page's own requests get 404
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Dispatch runs on the server's own thread; updates is written there and read by
                // the test only after awaitMain.
                if (request.requestUrl!!.encodedPath != "/horizon-profile/android/userinfo/update") return MockResponse().setResponseCode(404)
                updates.add(request.body.readUtf8())
                // The reply carries the same nickname the test submits, which is what the stored
                // user info is checked against.
                return MockResponse().setBody("""{"nickname":"小明"}""").setHeader("Content-Type", "application/json")
            }
        }
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        localServices.install()
        // as the app sets it at start, before anyone logs in
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
    }

    @After
    fun tearDown() {
        page.destroy()
        server.shutdown()
        localServices.restore()
        UserInfoHolder.clearUserInfo()
        // the refusal's toast must not linger into other tests
        SuperToast.cancelAll()
    }

    /**
     * Depth-first search of the view tree for the first ViewRootForTest, the Compose host whose
     * semantics are read; null if there is none.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** Types the name into the step's field and presses its confirm button, as a finger would. */
    private fun submit(fragment: NicknameInputFragment, name: String) {
        // With merging on, a button's label text and its OnClick sit on one node, which is what
        // the button lookup below relies on.
        val nodes = composeRoot(fragment.requireView())!!.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        // The first node that accepts SetText is taken as the name field; the action replaces the
        // whole text, so an empty string leaves it empty.
        nodes.first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(name))
        // Idling lets recomposition apply the new text before the confirm button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        val confirm = fragment.getString(R.string.horizon_base_confirm)
        // The button is matched by its label read from resources, so the lookup follows whatever
        // that string resource holds.
        nodes.first { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == confirm } }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aValidNameIsSavedAndEndsTheStepAndAnEmptyOneIsRefused() {
        val activity = page.setup().get()
        val fragment = NicknameInputFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        var completed = 0
        // Each result delivered under the completion key adds one, so exactly one is expected
        // after the valid name and none after the empty one.
        activity.supportFragmentManager.setFragmentResultListener(NicknameInputFragment.NICKNAME_INPUT_COMPLETE_KEY, activity) { _, _ -> completed++ }
        shadowOf(Looper.getMainLooper()).idle()

        submit(fragment, "")
        awaitMain { toasts.queue.isNotEmpty() }
        // peek reads the head of the queue without removing it.
        assertEquals(activity.getString(R.string.login_nickname_input_invalid_toast), toasts.queue.peek()?.message)
        assertEquals(0, completed)

        submit(fragment, "小明")
        awaitMain { completed > 0 }
        assertEquals(1, completed)
        // Only the valid name reached the server; the empty submit sent no update at all.
        assertEquals(listOf("""{"nickname":"小明"}"""), updates)
        assertEquals("小明", UserInfoHolder.getUserInfo()!!.nickname)
        // The step's loading dialog must be gone once the step completes.
        assertFalse(activity.supportFragmentManager.fragments.any { it is LoginLoadingDialogFragment && it.isAdded })
        // The fragment stays added: completion is reported through the fragment result, not by
        // removing the fragment.
        assertTrue(fragment.isAdded)
    }
}
