/*
 * Checks that resuming the user centre fetches the profile from a local web server and shows it.
 * The service registry is rewired the same way as in the profile-editor test, so the profile
 * request goes to that server. The fetched profile must appear both in the view model and in
 * UserInfoHolder, which is cleared after each test.
 */
package com.vallenix.horizon.user_center.viewmodel

import android.os.Looper
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.userinfo.UserInfoRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap
import java.util.concurrent.TimeUnit

/** The user centre shows the profile it holds at once and the server's fresh one after a resume. */
@RunWith(RobolectricTestRunner::class)
class UserCenterViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // Clearing cached instances makes the overridden service classes take effect in this test.
        DPServiceProvider.getServiceInstances().clear()
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
    }

    @After
    fun tearDown() {
        server.shutdown()
        // no user left logged in for the next test of the process
        UserInfoHolder.clearUserInfo()
    }

    @Test
    fun resumingFetchesTheProfileAndShowsIt() {
        // The only queued answer, so the single profile request gets it.
        server.enqueue(MockResponse().setBody("""{"nickname":"Xiaoming","avatarId":"a1"}""").setHeader("Content-Type", "application/json"))
        val viewModel = UserCenterViewModel(UserInfoRepository())

        viewModel.queryAndUpdateUserInfo()
        // The answer arrives asynchronously, so the test polls for up to 5 s. On each round it
        // runs the main looper so that posted work is carried out, then sleeps 10 ms before
        // checking the nickname again.
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.getUserInfo().nickname != "Xiaoming" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // `path` includes any query string, so the request must have gone to exactly this path
        // with no query.
        assertEquals("/horizon-profile/android/userinfo", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        assertEquals("Xiaoming", viewModel.getUserInfo().nickname)
        // The fetched profile must also be stored in UserInfoHolder, not only shown by the view
        // model.
        assertEquals("Xiaoming", UserInfoHolder.getUserInfo()!!.nickname)
    }
}
