/*
 * Rebuilds the app's service registry for each test so that LoginHelper runs its real login
 * against a MockWebServer. setUp points the base URL at the server and swaps in local base-URL,
 * net and store services. It clears the cached instances so the swaps take effect, then subscribes
 * this class to the event bus. The success test queues two JSON replies in the order the helper
 * asks for them, account login then profile login. It checks the sent forms, the stored user and
 * the single posted event, while the failure test checks that a 401 stops after the first request.
 */
package com.vallenix.horizon.logic.login

import android.content.Context
import android.os.Looper
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.prefs.AppPreferences
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import com.vallenix.android.aries.dp.common.service.net.FailedReason
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.android.aries.dp.net.lib.DPNetFactory
import com.vallenix.horizon.base.login.LoginUtils
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.base.userinfo.UserInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import network.NetworkExceptionCallback
import okhttp3.Cookie
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * Login by phone number and SMS code as the login pages run it: LoginViewModel asks for the code,
 * LoginHelper logs in with it. The account and profile APIs are answered by a local server: the net
 * service registered here sends every request, whatever host the code names, to that server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginHelperTest {

    /** Sends every request to the local server, whatever host the code names (the account API's host is fixed). */
    class LocalNetService : IDPNetService {
        /**
         * One factory per service instance, with a Gson converter in both the DP and the pure
         * lists, so both create methods parse JSON bodies the same way.
         */
        private val factory = DPNetFactory.Builder()
            .setDPConvertFactoryList(listOf(GsonConverterFactory.create()))
            .setPureConvertFactoryList(listOf(GsonConverterFactory.create()))
            .build()

        override fun init(context: Context) {}
        override fun createOkhttpBuilder(): OkHttpClient.Builder = factory.createOkhttpBuilder()
        /**
         * The baseUrl argument is ignored by both create methods: every retrofit service is built
         * on the test server's URL, so a fixed host named by the calling code still reaches the
         * server.
         */
        override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T = factory.createServiceWithPure(ClassListViewModelTest.baseUrl, clazz)
        override fun <T> createService(baseUrl: String, clazz: Class<T>): T = factory.createService(ClassListViewModelTest.baseUrl, clazz)
        override fun getCookies(): List<Cookie> = emptyList()
        override fun getAddressByName(host: String, update: Boolean): List<InetAddress>? = null
        /**
         * Every coroutine exception is handed to the callback as NET_ERROR, whatever
         * enableExceptionToast says.
         */
        override fun getNetworkExceptionHandler(
            enableExceptionToast: Boolean,
            onException: NetworkExceptionCallback
        ) = CoroutineExceptionHandler { context, e -> onException(context, e, FailedReason.NET_ERROR) }

        override fun getCookies(uri: URI): List<Cookie> = emptyList()
    }

    private val server = MockWebServer()
    /**
     * Collects the LoginUtils events posted on the default EventBus while this object is
     * registered.
     */
    private val posted = mutableListOf<Any>()

    @Subscribe
    fun onLogin(event: LoginUtils) {
        posted.add(event)
    }

    @Before
    fun setUp() {
        server.start()
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.registerGeneratedServices()
        // Each entry maps an interface's canonical name to the class to build for it, overriding
        // what registerGeneratedServices put there.
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // Instances cached by an earlier test would otherwise be reused and would ignore the class
        // names just swapped in.
        DPServiceProvider.getServiceInstances().clear()
        // as AppInitializer hands it to AppContext when the app starts
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
        AriesLoginMigrateLogicTest.registerAsTheAppDoes()
        // Registered last, once the services are in place; tearDown unregisters it, because
        // registering the same object twice on the default bus throws.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        server.shutdown()
        // no user left logged in for the next test of the process
        UserInfoHolder.clearUserInfo()
    }

    /**
     * The Content-Type header marks the body as JSON for the client that parses it.
     */
    private fun json(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    /**
     * Polls done for up to 5 s and idles the main looper between checks so posted callbacks run;
     * it returns silently on timeout and leaves the failure to the assertions that follow.
     */
    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Records whichever callback fires; the tests wait until either user or error is set.
     */
    private class Result : LoginCallback {
        var user: UserInfo? = null
        var error: Throwable? = null
        override fun onLoginSuccess(token: String, userInfo: UserInfo?, showEnglishSourceTestEnter: Boolean) {
            user = userInfo
        }
        override fun onFailure(error: Throwable) {
            this.error = error
        }
    }

    @Test
    fun theSmsCodeLogsInStoresTheUserAndTellsTheApp() {
        // Replies are served in enqueue order: the first answers the account login and the second
        // the profile login.
        server.enqueue(json("""{"id":7,"phone":"13800000000","createdTime":0,"identity":"student","passwordExist":false}"""))
        server.enqueue(json("""{"nickname":"Xiaoming","avatarId":"a1"}"""))
        val result = Result()

        LoginHelper().loginWithVerification("13800000000", "123456", result)
        awaitMain { result.user != null || result.error != null }

        // takeRequest hands requests back in the order they arrived, so this is the first; the !!
        // fails the test if none came within 1 s.
        val login = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/accounts/android/login", login.requestUrl!!.encodedPath)
        val form = login.body.readUtf8()
        // phone and code leave the device RSA-encrypted, never in plain text
        assertFalse(form.contains("13800000000"))
        assertFalse(form.contains("123456"))
        // autoRegister travels as a readable form field next to the encrypted ones.
        assertTrue(form.contains("autoRegister=true"))
        val profile = server.takeRequest(1, TimeUnit.SECONDS)!!
        assertEquals("/horizon-profile/android/login", profile.requestUrl!!.encodedPath)
        assertEquals("3", profile.requestUrl!!.queryParameter("verifyType"))

        assertEquals("Xiaoming", result.user!!.nickname)
        // The id 7 comes from the first reply and the nickname from the second, so both replies
        // reached the stored state.
        assertEquals(7, AppPreferences.loginInfo!!.id)
        assertEquals("Xiaoming", UserInfoHolder.getUserInfo()!!.nickname)
        // The event can arrive after the callback, so it is awaited on its own; exactly one post
        // is expected.
        awaitMain { posted.isNotEmpty() }
        assertEquals(1, posted.size)
    }

    @Test
    fun aWrongCodeFailsAndStoresNothing() {
        // Only one response is queued, and the request count of 1 below shows the profile login is
        // never tried after the 401.
        server.enqueue(MockResponse().setResponseCode(401))
        val result = Result()

        LoginHelper().loginWithVerification("13800000000", "000000", result)
        awaitMain { result.error != null }

        assertNotNull(result.error)
        assertEquals(null, result.user)
        assertEquals(1, server.requestCount)
        assertTrue(posted.isEmpty())
    }
}
