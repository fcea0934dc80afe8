/*
 * Runs the logout path end to end. setUp points the base URL at a MockWebServer and registers
 * generated services with local base-url and net services. It installs HorizonBaseInitHelper as
 * the runtime delegate, registers the migration once and subscribes this instance to the default
 * EventBus. The test stores login and user info and calls kickOutLogin. It then polls the main
 * looper and the started activities for up to five seconds, since the logout request goes over the
 * network. Finally it checks the request path, the opened login screen, the cleared data, the
 * migrating flag and the two events posted in order.
 */
package com.vallenix.horizon.logic.login

import android.app.Activity
import android.os.Looper
import app.AppContext
import app.callback2.LoginMigrateManager
import app.init.HorizonBaseInitHelper
import app.prefs.AppPreferences
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.base.login.LoginEvent
import com.vallenix.horizon.base.login.LoginState
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.logic.AriesRuntime
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * Logging out as the user centre does it (AriesRuntime.kickOutLogin) runs the logout migration that
 * HorizonApplication registers, AriesLoginMigrateLogic: the server is told, the user's data goes, and
 * the login page opens. A local server answers the profile API.
 */
@RunWith(RobolectricTestRunner::class)
class AriesLoginMigrateLogicTest {

    private val server = MockWebServer()
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onLoginState(event: LoginState) {
        posted.add(event)
    }

    @Subscribe
    fun onLoginEvent(event: LoginEvent) {
        posted.add(event)
    }

    @Before
    fun setUp() {
        server.start()
        // server.url("/") ends with a slash, which is trimmed before it becomes the base URL.
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.registerGeneratedServices()
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LoginHelperTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceInstances().clear()
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
        // as the app starts: the migration registered once
        registerAsTheAppDoes()
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // The default bus is process-wide, so this instance is removed before the next test can
        // post to it.
        EventBus.getDefault().unregister(this)
        server.shutdown()
    }

    @Test
    fun loggingOutTellsTheServerClearsTheUserAndOpensLogin() {
        // A single 200 answer for the logout request.
        server.enqueue(MockResponse().setResponseCode(200))
        AppPreferences.loginInfo = LoginInfoVO(7, null, "13800000000", 0, "student", false)
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        AriesRuntime.kickOutLogin(activity)
        val started = mutableListOf<String>()
        // The loop stops once an activity has started and the user info is gone, or after 5000 ms.
        // Each round idles the main looper and records the next started activity, then sleeps 10
        // ms so background work can progress.
        val deadline = System.currentTimeMillis() + 5000
        while ((started.isEmpty() || UserInfoHolder.getUserInfo() != null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { started.add(it.component!!.className) }
            Thread.sleep(10)
        }

        assertEquals("/horizon-profile/android/logout", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        // login opened by the migration, handed the number the user logged in with
        assertEquals(LoginActivity::class.java.name, started.first())
        // Both the user info and the login info are gone after the migration.
        assertNull(UserInfoHolder.getUserInfo())
        assertNull(AppPreferences.loginInfo)
        assertFalse(AriesLoginMigrateLogic.migrating)
        // Exactly two events, LoginState first and LoginEvent second.
        assertEquals(listOf(LoginState::class.java, LoginEvent::class.java), posted.map { it::class.java })
    }

    companion object {
        /**
         * Kept in the companion because JUnit builds a new instance per test, while the
         * registration lives for the whole process.
         */
        private var registered = false

        /** HorizonApplication registers the migration once per process; a second one is refused. */
        fun registerAsTheAppDoes() {
            if (!registered) {
                registered = true
                // another test of this process may have registered it already
                runCatching { LoginMigrateManager.register(AriesLoginMigrateLogic()) }
            }
        }
    }
}
