/*
 * Drives the profile editor through its view model against a local web server, with the app's
 * service registry rewired so the view model's repositories send requests to that server. Each
 * test queues its server answers first, because the server answers requests in arrival order. It
 * then subscribes to the view model's event flows, calls the editing methods in the order the
 * screen would, and waits on the main looper for an outcome. The checks cover the request paths
 * and bodies, the emitted states and toasts, the pending edits and the profile in UserInfoHolder,
 * which every test starts from and clears afterwards.
 */
package com.vallenix.horizon.user_center.viewmodel

import com.vallenix.horizon.awaitMain
import android.os.Looper
import androidx.lifecycle.viewModelScope
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.logic.login.LoginHelperTest
import com.vallenix.horizon.user_center.repository.DistrictListRepository
import com.vallenix.horizon.user_center.repository.UploadImageRepository
import com.vallenix.horizon.userinfo.UserInfoRepository
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Editing the profile as EditUserInfoActivity drives it: the avatar is uploaded, the edits are kept
 * until Save sends them, and the answer comes back as a state. A local server answers the upload and
 * profile APIs.
 */
@RunWith(RobolectricTestRunner::class)
class EditUserInfoViewModelTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // The app's own mappings go in first, so the three overrides below replace their entries.
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LoginHelperTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // Cached service instances are dropped, so the overridden classes are created fresh and
        // none is left over from an earlier test's mappings.
        DPServiceProvider.getServiceInstances().clear()
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
        // A known starting profile ("小红", avatar "old") that the refusal and failure tests expect
        // to find unchanged.
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小红", avatarId = "old"))
    }

    @After
    fun tearDown() {
        server.shutdown()
        // no user left logged in for the next test of the process
        UserInfoHolder.clearUserInfo()
    }

    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    private fun newViewModel() = EditUserInfoViewModel(UserInfoRepository(), DistrictListRepository(), UploadImageRepository())

    /**
     * Starts collecting in the view model's own scope and runs the main looper once, so collection
     * is already under way before the test triggers any event. The returned list keeps filling as
     * more events arrive.
     */
    private fun <T> EditUserInfoViewModel.record(flow: kotlinx.coroutines.flow.Flow<T>): MutableList<T> {
        val seen = mutableListOf<T>()
        viewModelScope.launch { flow.collect { seen.add(it) } }
        shadowOf(Looper.getMainLooper()).idle()
        return seen
    }

    @Test
    fun anUploadedAvatarAndANewNicknameAreSavedTogether() {
        // The first queued answer serves the image upload and the second serves the profile save.
        server.enqueue(json("""{"imageId":"img-1","format":"jpg","filename":"avatar.jpg"}"""))
        server.enqueue(json("""{"nickname":"小明","avatarId":"img-1"}"""))
        val viewModel = newViewModel()
        val results = viewModel.record(viewModel.errorEvents)
        val avatar = File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }

        viewModel.uploadAvatarAndUpdate(avatar)
        // The nickname is edited only after the upload has added avatarId to the pending edits, so
        // the single save carries both fields.
        awaitMain { viewModel.pendingChanges["avatarId"] != null }
        viewModel.updateNickName("小明")
        viewModel.submitSave()
        awaitMain { results.isNotEmpty() }

        assertEquals("/android/ape/images", server.takeRequest(1, TimeUnit.SECONDS)!!.requestUrl!!.encodedPath)
        val save = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/horizon-profile/android/userinfo/update", save.requestUrl!!.encodedPath)
        val sent = save.body.readUtf8()
        // Passing the body as the message shows what was actually sent if either field is missing.
        assertTrue(sent, sent.contains("\"avatarId\":\"img-1\"") && sent.contains("\"nickname\":\"小明\""))
        assertTrue(results.single() is ProfileState.Success)
        assertEquals("小明", UserInfoHolder.getUserInfo()!!.nickname)
        // After the save ends, loadingState must be back at 0.
        assertEquals(0, viewModel.loadingState.value)
    }

    @Test
    fun aNicknameOtherThanTwoToFourChineseCharactersIsRefused() {
        val viewModel = newViewModel()
        val toasts = viewModel.record(viewModel.toastEvents)

        viewModel.updateNickName("Tom")
        awaitMain { toasts.isNotEmpty() }

        // Exactly one toast, with code 3, and no edit recorded, while the displayed nickname keeps
        // the value that setUp saved.
        assertEquals(listOf(3), toasts)
        assertTrue(viewModel.pendingChanges.isEmpty())
        assertEquals("小红", viewModel.userInfoState.nickName)
    }

    @Test
    fun aFailedUploadOrSaveLeavesTheProfileAsItWas() {
        // Both the upload and the later save get a 500.
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(500))
        val viewModel = newViewModel()
        val toasts = viewModel.record(viewModel.toastEvents)
        val results = viewModel.record(viewModel.errorEvents)

        viewModel.uploadAvatarAndUpdate(File(RuntimeEnvironment.getApplication().cacheDir, "avatar.jpg").apply { writeBytes(byteArrayOf(1)) })
        awaitMain { toasts.isNotEmpty() }
        // A gender edit gives submitSave something to send, so the save request really reaches the
        // failing server.
        viewModel.updateGender(com.vallenix.horizon.base.userinfo.GenderType.values().last())
        viewModel.submitSave()
        awaitMain { results.isNotEmpty() }

        assertEquals(listOf(1), toasts)
        assertFalse(viewModel.pendingChanges.containsKey("avatarId"))
        assertEquals("old", viewModel.userInfoState.avatarId)
        // A failed save ends in Idle instead of Success, and the avatar keeps "old" because the
        // failed upload never recorded an avatarId.
        assertTrue(results.single() is ProfileState.Idle)
        assertEquals("小红", UserInfoHolder.getUserInfo()!!.nickname)
    }
}
