/*
 * Drives the login activity under Robolectric against a local MockWebServer. setUp points the
 * shared base URL at the server before installing the local services. The test then types a
 * number, ticks the agreement and presses confirm, and polls the main looper until the code page
 * shows. Afterwards it drains every request the server saw to check that the code request was
 * among them. tearDown undoes the activity, server, services and pending argument, so later tests
 * in the same process start clean.
 */
package com.vallenix.horizon.logic.login

import android.os.Looper
import com.vallenix.horizon.LocalAppServices
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.databinding.FragmentLoginInputPhoneBinding
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The phone page as the app opens it: a number typed, the code asked for, the code page shown. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    private val server = MockWebServer()
    private val localServices = LocalAppServices()
    private val page = Robolectric.buildActivity(LoginActivity::class.java)

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        localServices.install()
    }

    @After
    fun tearDown() {
        // off the event bus, and the page's code countdown cleared, for the next test of the process
        page.destroy()
        server.shutdown()
        localServices.restore()
        // The pending argument is set on the LoginActivity class itself, not on one page, so it is
        // cleared to keep it out of the next activity built in this process.
        LoginActivity.setPendingArgument(null)
    }

    @Test
    fun aTypedNumberGetsItsCodeAndTheCodePageOpens() {
        // the page also asks whether review mode is on: only the code request is answered
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setResponseCode(if (request.requestUrl!!.encodedPath == "/verifier/android/sms") 200 else 404)
        }
        val activity = page.setup().get()
        val phone = FragmentLoginInputPhoneBinding.bind(activity.phoneFragment!!.requireView())

        phone.viewInputPhoneNumber.binding.etInput.setText("138 0000 0000")
        phone.ivAgreements.performClick()
        // Idling runs the posted main-thread work, so the confirm button's enabled state reflects
        // both the typed number and the ticked agreement.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(phone.tvConfirm.isEnabled)
        phone.tvConfirm.performClick()
        // The code request completes off the main thread, so the loop keeps draining the main
        // looper for up to 5 s; on timeout it falls through and the assertions below report the
        // failure.
        val deadline = System.currentTimeMillis() + 5000
        while (activity.captchaFragment?.isVisible != true && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // takeRequest returns null after waiting 1 s with nothing queued, which ends the sequence;
        // the list is the assertion message, so a missing code request shows what was sent
        // instead.
        val paths = generateSequence { server.takeRequest(1, TimeUnit.SECONDS) }.map { it.requestUrl!!.encodedPath }.toList()
        assertTrue(paths.toString(), "/verifier/android/sms" in paths)
        assertTrue(activity.captchaFragment!!.isVisible)
        assertTrue(activity.phoneFragment!!.isHidden)
    }
}
