/*
 * Runs the password path of the login activity against a MockWebServer whose dispatcher answers by
 * path. The review-mode reply blocks on a latch on the server's thread. This lets the test check
 * that the switch is hidden first and then release the reply. It then switches to password login,
 * fills the form, ticks the agreement, confirms and waits for the activity to finish. Finally it
 * maps all recorded requests by path to check the encrypted form, the profile's verifyType and the
 * activity started next.
 */
package com.vallenix.horizon.logic.login

import com.vallenix.horizon.awaitMain
import android.os.Looper
import android.view.View
import app.text.UserInfoHolder
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.StartedAppRule
import com.vallenix.horizon.databinding.FragmentLoginInputPhoneBinding
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Password login on the phone page, which offers it only once the server says review mode is on: the switch, the
 * phone and password, the agreement and the login button, then home. A local server answers review mode (held
 * until the test lets it go), the account login and the profile login.
 */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    private val server = MockWebServer()
    /**
     * Counted down once by the test; the review handler waits on it for up to 5 s and answers
     * anyway on timeout.
     */
    private val reviewAnswered = CountDownLatch(1)
    private val page = Robolectric.buildActivity(LoginActivity::class.java)

    @get:Rule
    val startedApp = StartedAppRule { server.url("/").toString().trimEnd('/') }

    @After
    fun tearDown() {
        page.destroy()
        server.shutdown()
    }

    @Test
    fun inReviewModeThePasswordLogsInAndOpensHome() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/horizon-profile/android/review/android" -> {
                    // Only the server's thread blocks here, not the main looper, so the page keeps
                    // running while review mode is still unanswered.
                    reviewAnswered.await(5, TimeUnit.SECONDS)
                    MockResponse().setBody("""{"review":true}""")
                }
                "/accounts/android/login" -> MockResponse().setBody("""{"id":9,"phone":"13900000000","passwordExist":true}""")
                "/horizon-profile/android/login" -> MockResponse().setBody("""{"nickname":"Reviewer"}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        val activity = page.setup().get()
        val phone = FragmentLoginInputPhoneBinding.bind(activity.phoneFragment!!.requireView())
        // until the server says review mode, the page offers no switch
        assertFalse(phone.tvChangeLoginType.isShown)
        reviewAnswered.countDown()
        // The switch appears only after the review reply has been delivered back on the main
        // looper.
        awaitMain { phone.tvChangeLoginType.visibility == View.VISIBLE }

        phone.tvChangeLoginType.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        phone.viewInputPhoneNumber.binding.etInput.setText("13900000000")
        phone.viewInputPassword.binding.etInput.setText("secret")
        phone.ivAgreements.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        phone.tvConfirm.performClick()
        awaitMain { activity.isFinishing }

        // associateBy keeps the last request for each path; each path here is expected exactly
        // once.
        val requests = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.associateBy { it.requestUrl!!.encodedPath }
        val form = requests.getValue("/accounts/android/login").body.readUtf8()
        // phone and password leave the device RSA-encrypted
        assertTrue(form, form.contains("password="))
        assertFalse(form.contains("13900000000") || form.contains("secret"))
        // Password login sends verifyType 1 to the profile login, where the SMS code login in
        // LoginHelperTest sends 3.
        assertEquals("1", requests.getValue("/horizon-profile/android/login").requestUrl!!.queryParameter("verifyType"))
        assertEquals("Reviewer", UserInfoHolder.getUserInfo()!!.nickname)
        // nextStartedActivity takes the oldest start recorded on the application and consumes it;
        // it must be HomeActivity.
        assertEquals(HomeActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component?.className)
    }
}
