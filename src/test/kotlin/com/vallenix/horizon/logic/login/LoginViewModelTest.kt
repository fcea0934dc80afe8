/*
 * Builds a LoginViewModel on the app's full service map, then overrides the base-URL and net
 * services so that the SMS code request reaches a MockWebServer. sendCode starts collecting
 * eventFlow2 before it calls sendVerifyCode. It then drives the main looper until two events
 * arrive or 5 s pass. Each test checks the request that was sent and the Loading-then-result
 * sequence.
 */
package com.vallenix.horizon.logic.login

import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap
import java.util.concurrent.TimeUnit

/**
 * Asking for the SMS code as the phone page does (LoginViewModel.sendVerifyCode): the page hears
 * "loading", then success with the number, or the HTTP status it shows a tip for. The account API is
 * answered by a local server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The app's own map goes in first so the two lines below can override its base-URL and net
        // entries, and the cache is cleared so those overrides are built.
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LoginHelperTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceInstances().clear()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun sendCode(): List<LoginUiEvent> {
        val viewModel = LoginViewModel()
        val events = mutableListOf<LoginUiEvent>()
        // Collection is started and the looper idled before sendVerifyCode, so the collector is
        // already running when Loading is emitted; an event that is not a LoginUiEvent makes the
        // cast throw.
        viewModel.viewModelScope.launch { viewModel.eventFlow2.collect { events.add(it.event as LoginUiEvent) } }
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.sendVerifyCode(1L, "13800000000")
        val deadline = System.currentTimeMillis() + 5000
        // Two events means Loading plus the result; on timeout the loop returns whatever arrived,
        // so a short list fails the assertions instead of hanging.
        while (events.size < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return events
    }

    @Test
    fun theCodeIsAskedForWithTheNumberEncrypted() {
        // An empty 200 is enough for success: the success event carries the number passed to
        // sendVerifyCode, not anything from the body.
        server.enqueue(MockResponse().setResponseCode(200))

        val events = sendCode()

        val request = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/verifier/android/sms", request.requestUrl!!.encodedPath)
        assertFalse(request.body.readUtf8().contains("13800000000"))
        assertEquals(listOf(LoginUiEvent.Loading::class, LoginUiEvent.SendVerifyCodeSuccess::class), events.map { it::class })
        assertEquals("13800000000", (events[1] as LoginUiEvent.SendVerifyCodeSuccess).phoneNumber)
    }

    @Test
    fun tooManyRequestsReportsTheStatus() {
        server.enqueue(MockResponse().setResponseCode(403))

        val events = sendCode()

        // events[1] is the result after Loading; if only one event arrived, the index throws and
        // the test fails.
        assertEquals(LoginUiEvent.SendVerifyCodeError::class, events[1]::class)
        // The HTTP status becomes the message text, so 403 arrives as "403".
        assertEquals("403", (events[1] as LoginUiEvent.SendVerifyCodeError).message)
    }
}
