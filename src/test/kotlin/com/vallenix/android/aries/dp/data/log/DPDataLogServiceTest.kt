/*
 * Runs the data-log service against a local frog server. Stub app-info and user services go into
 * the provider's instance cache, and a new service is made. Two app starts are reported before
 * initConfig. A marker event is then sent, and everything received up to it is read back. tearDown
 * removes the two stub instances and stops the server.
 */
package com.vallenix.android.aries.dp.data.log

import android.content.Context
import app.datalog.DataLogger
import app.frog.FrogConfig
import app.service.DPServiceProvider
import com.bramenia.android.frog.LocalFrogServer
import com.vallenix.android.aries.dp.common.service.appInfo.IAppInfoService
import com.vallenix.android.aries.dp.common.service.dlog.IDataLogService
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.EventTrackerTest

/**
 * The registered data-log service starts the app's event log: app starts reported before it is
 * configured wait, and one is sent once it is.
 */
@RunWith(RobolectricTestRunner::class)
class DPDataLogServiceTest {

    private val frogServer = LocalFrogServer()
    /**
     * Keys of the two stubbed services, used to put the stubs into the instance cache and to take
     * them out in tearDown.
     */
    private val keys = listOf(IAppInfoService::class.java.canonicalName!!, IUserInfoService::class.java.canonicalName!!)

    @After
    fun tearDown() {
        keys.forEach { DPServiceProvider.getServiceInstances().remove(it) }
        frogServer.shutdown()
    }

    @Test
    fun appStartsBeforeConfigWaitAndOneIsSent() {
        val application = RuntimeEnvironment.getApplication()
        DPServiceProvider.init(application, false)
        // Placed straight into the instance cache, so lookups return these stubs without building
        // the registered classes.
        DPServiceProvider.getServiceInstances()[keys[0]] = EventTrackerTest.LocalAppInfo()
        DPServiceProvider.getServiceInstances()[keys[1]] = LocalUser()
        // Started after the stubs are in place and before the service is made.
        frogServer.start(application)
        // A fresh service: the app's own was configured when the application started.
        val service = DPServiceProvider.newInstance<IDataLogService>()

        // Two starts are reported while the service is still unconfigured.
        service.trackAppForeground()
        service.trackAppForeground()
        service.initConfig(FrogConfig.FrogConfigBuilder().withFrogAppId("frog-app").build())
        // Sent after initConfig as an end marker, so the events read back cover everything the
        // service sent before it.
        DataLogger.sendEvent(emptyMap(), "/event/test/marker")

        val starts = frogServer.receiveUntil { it.url == "/event/test/marker" }
            .filter { it.url == "/start/aries/AppStart" }
        // Only the count: the app's own start may already have sent the process's first app start.
        assertEquals(1, starts.size)
    }

    /**
     * A logged-in user stub with fixed ids and empty profile fields.
     */
    private class LocalUser : IUserInfoService {
        override fun init(context: Context) {}
        override fun getUserId() = "42"
        override fun getYtkUserId() = 42
        override fun getUserAvatarUrl(): String? = null
        override fun getUserNickName(): String? = null
        override fun isUserTrial() = false
        override fun getUserPhaseId() = 0
        override fun getUserGrade() = 0
        override fun getUserPhone() = ""
        override fun isUserLogin() = true
    }
}
