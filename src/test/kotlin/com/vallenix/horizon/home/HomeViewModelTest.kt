/*
 * Checks that HomeViewModel.updateUserInfo fetches the profile from a local server and that the
 * user-info service then reports the stored user. setUp registers the app's service map with
 * ClassListViewModelTest's base-URL, net and store services and a different DLogger. It then
 * empties the instance cache so these overrides are the ones built. The test takes a save reported
 * through onUserInfoSaved, counted by the delegate set in setUp, as the sign that the profile was
 * stored.
 */
package com.vallenix.horizon.home

import android.app.Activity
import android.os.Looper
import app.AppContext
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.classlist.provider.ClassListRowsTest
import com.vallenix.android.aries.dp.common.service.userinfo.IUserInfoService
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.userinfo.UserInfoRepository
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap

/**
 * Each time the home screen resumes, HomeViewModel asks the profile API (at the base URL, here a
 * local server) for the user, UserInfoHolder keeps it, and the user-info service that
 * DPServiceProvider hands out answers from it.
 */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {

    private val server = MockWebServer()
    /**
     * Incremented by the delegate's onUserInfoSaved; the test polls it to know when the save is
     * done.
     */
    private var userInfoSaved = 0

    @Before
    fun setUp() {
        server.start()
        // Must follow server.start, since the address exists only once the server is running;
        // LocalBaseUrlService reads this shared value.
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // the app log's own service would start HLog on this test's files
        DPServiceProvider.getServiceClassNames()[DLogger::class.java.canonicalName!!] = ClassListRowsTest.QuietLogger::class.java.name
        // Drops instances cached by earlier tests, which would still hold another test's services.
        DPServiceProvider.getServiceInstances().clear()
        // the app's runtime delegate is set at start-up; here it only counts the saves it is told of
        AppContext.appRuntimeDelegate = object : AppContext.AppRuntimeDelegate {
            override fun onLogin() = Unit
            override fun onLogout() = Unit
            // Throws if reached, so a save that needed the current activity would fail the test.
            override fun getCurrentActivity(): Activity = throw UnsupportedOperationException()
            override fun onForeground() = Unit
            override fun getVersionCode(): Int = 0
            override fun handleGone() = Unit
            override fun onUserInfoSaved() {
                userInfoSaved++
            }
        }
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    @Test
    fun resumingTheHomeScreenStoresTheUserTheServerGives() {
        server.enqueue(
            MockResponse().setHeader("Content-Type", "application/json")
                .setBody("""{"ytkUserId":7,"nickname":"Ann","avatarId":"a1","phone":"13800000000"}""")
        )
        // Obtained before the update, so the checks read the saved user through an instance that
        // already existed.
        val userInfoService = DPServiceProvider.getInstance<IUserInfoService>()

        HomeViewModel(UserInfoRepository()).updateUserInfo()
        val deadline = System.currentTimeMillis() + 5000
        // Waits until the first save is reported or five seconds pass.
        while (userInfoSaved == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // takeRequest blocks until the server has received a request and returns it.
        assertEquals("/horizon-profile/android/userinfo", server.takeRequest().path)
        // One response leads to exactly one reported save.
        assertEquals(1, userInfoSaved)
        // The saved user counts as logged in, and ytkUserId 7 from the JSON comes back as the Int
        // 7.
        assertTrue(userInfoService.isUserLogin())
        assertEquals(7, userInfoService.getYtkUserId())
        assertEquals("Ann", userInfoService.getUserNickName())
    }
}
