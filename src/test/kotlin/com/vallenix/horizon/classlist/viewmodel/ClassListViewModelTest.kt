/*
 * Drives ClassListViewModel against a local MockWebServer and checks the page state, the ordered
 * item list, the title and the loading flag it ends with. setUp starts the server first, because
 * baseUrl is taken from its address. It then loads the app's service map, overrides three of its
 * entries with the local classes below, and empties the instance cache so the overrides are the
 * ones built. Each test enqueues its responses before calling requestClassListData. It then polls
 * pageState, idling the Robolectric main looper between checks, until the expected state appears
 * or five seconds pass.
 */
package com.vallenix.horizon.classlist.viewmodel

import android.content.Context
import android.os.Looper
import app.service.DPServiceProvider
import app.state.UiState
import com.vallenix.android.aries.dp.common.service.net.FailedReason
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.android.aries.dp.net.lib.DPNetFactory
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.classlist.data.ClassListBookingItem
import com.vallenix.horizon.classlist.data.ClassListIntroductionItem
import com.vallenix.horizon.classlist.data.ClassListTicketItem
import kotlinx.coroutines.CoroutineExceptionHandler
import network.NetworkExceptionCallback
import okhttp3.Cookie
import okhttp3.OkHttpClient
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
import retrofit2.converter.gson.GsonConverterFactory
import service.registry.AppServiceMap
import java.net.InetAddress
import java.net.URI
import java.util.concurrent.TimeUnit

/**
 * The class list as the fragment asks for it: ClassListViewModel -> ClassListRepository ->
 * ClassListServiceProvider, which takes the net and base-URL services from DPServiceProvider.
 * The base-URL service registered here points at a local server; the net service builds Retrofit
 * with the aries DPNetFactory (the app's DPNetServiceImpl is not in the build yet).
 */
@RunWith(RobolectricTestRunner::class)
class ClassListViewModelTest {

    /**
     * Every service built after setUp reads the companion baseUrl, so it always points at the
     * current test's server; an avatar URL is that base plus /avatar/ and the image id.
     */
    class LocalBaseUrlService : IBaseUrlService {
        override fun init(context: Context) {}
        override fun getBaseUrl(): String = baseUrl
        override fun getUserAvatarUrl(imageId: String): String = "$baseUrl/avatar/$imageId"
    }

    /**
     * Builds every Retrofit service through one DPNetFactory that has a Gson converter, so JSON
     * bodies from the server are parsed into the response classes. Cookie lists are always empty
     * and host lookup always returns null.
     */
    class LocalNetService : IDPNetService {
        private val factory = DPNetFactory.Builder()
            .setDPConvertFactoryList(listOf(GsonConverterFactory.create()))
            .build()

        override fun init(context: Context) {}
        override fun createOkhttpBuilder(): OkHttpClient.Builder = factory.createOkhttpBuilder()
        override fun <T> createServiceWithPure(baseUrl: String, clazz: Class<T>): T = factory.createServiceWithPure(baseUrl, clazz)
        override fun <T> createService(baseUrl: String, clazz: Class<T>): T = factory.createService(baseUrl, clazz)
        override fun getCookies(): List<Cookie> = emptyList()
        override fun getAddressByName(host: String, update: Boolean): List<InetAddress>? = null
        /**
         * Every coroutine failure reaches the callback as FailedReason.NET_ERROR, whatever the
         * exception; enableExceptionToast is not read.
         */
        override fun getNetworkExceptionHandler(
            enableExceptionToast: Boolean,
            onException: NetworkExceptionCallback
        ) = CoroutineExceptionHandler { context, e -> onException(context, e, FailedReason.NET_ERROR) }

        override fun getCookies(uri: URI): List<Cookie> = emptyList()
    }

    /** Plain SharedPreferences in place of the MMKV store (StoreServiceImpl is not in the build yet). */
    class LocalStoreService : IStoreService {
        /**
         * Assigned only in init; calling any preference method before init throws, because reading
         * an unset lateinit field does.
         */
        private lateinit var context: Context
        override fun init(context: Context) {
            this.context = context
        }
        /**
         * Each store is a private SharedPreferences file named after its role, so
         * customPreference("user") returns the same file as userPreference().
         */
        private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        override fun commonPreference() = prefs("common")
        override fun commonPreferencePart2() = prefs("common2")
        override fun cookiePreference() = prefs("cookie")
        override fun settingPreference() = prefs("setting")
        override fun memCachePreference() = prefs("memcache")
        override fun userInfoPreference() = prefs("userinfo")
        override fun userPreference() = prefs("user")
        override fun customPreference(key: String) = prefs(key)
        override fun updateVersion() {}
        /**
         * updateVersion and clear leave every store as it is; only clearUserRelative empties
         * anything.
         */
        override fun clear() {}
        override fun clearUserRelative() {
            // as StoreServiceImpl: only the two user stores
            userPreference().edit().clear().commit()
            userInfoPreference().edit().clear().commit()
        }
    }

    companion object {
        /**
         * Shared and mutable: the other test classes write their own server's URL here in their
         * setUp, so it holds the address of whichever server started last.
         */
        var baseUrl = ""
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own server and request
     * count.
     */
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        // trimEnd drops the slash at the end of the root URL, so "$baseUrl/avatar/..." joins with
        // a single slash.
        baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        // These writes must follow putAll, or the app map's entries for the same interfaces would
        // replace them.
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = LocalStoreService::class.java.name
        // Without this, instances cached by an earlier test would keep the previous server's base
        // URL and the earlier implementations.
        DPServiceProvider.getServiceInstances().clear()
        // Basic-function mode skips the request entirely, as the last test shows, so setUp
        // switches it off and every other test reaches the server.
        HorizonBasePrefStore.setInBasicFunctionMode(false)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Returns when done accepts the state or after five seconds, whichever comes first. On timeout
     * it returns the last state, so the assertEquals reports the state actually reached and the
     * test does not hang.
     */
    private fun ClassListViewModel.awaitState(done: (UiState) -> Boolean): UiState {
        val deadline = System.currentTimeMillis() + 5000
        while (!done(pageState) && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, so pending updates can apply; the sleep
            // gives the request time to progress between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return pageState
    }

    /**
     * The JSON content type lets the Gson converter parse the body.
     */
    private fun homePage(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    @Test
    fun lessonsComeInOrderIntroductionTicketThenBookings() {
        // A single response with all three sections; only the first booking carries a jumpUrl.
        server.enqueue(
            homePage(
                """{"title":"我的课程","timer":0,
                   "introduction":{"title":"intro","jumpUrl":"dev://horizon/web"},
                   "ticketCard":{"needBookingTip":{"title":"book"}},
                   "bookingList":[{"title":"Lesson 1","classId":11,"jumpUrl":"dev://horizon/classroom?id=11"},
                                  {"title":"Lesson 2","classId":12}]}"""
            )
        )
        val viewModel = ClassListViewModel()

        viewModel.requestClassListData()

        assertEquals(UiState.Success, viewModel.awaitState { it == UiState.Success })
        // takeRequest waits up to one second and returns null on timeout, so the !! fails the test
        // when no request was made.
        assertEquals("/horizon-class-path/web/android/home-page", server.takeRequest(1, TimeUnit.SECONDS)!!.path)
        val items = viewModel.pageData.classListCoreData
        // Item order is the introduction, then the ticket card, then one booking item for each
        // bookingList entry, in list order.
        assertEquals(
            listOf(ClassListIntroductionItem::class, ClassListTicketItem::class, ClassListBookingItem::class, ClassListBookingItem::class),
            items.map { it::class }
        )
        assertEquals("dev://horizon/classroom?id=11", (items[2] as ClassListBookingItem).jumpUrl)
        assertEquals("我的课程", viewModel.pageData.title)
    }

    @Test
    fun noLessonsShowTheEmptyStateAndAServerErrorTheErrorState() {
        // An empty bookingList with no introduction or ticket section ends in Empty, not Success.
        server.enqueue(homePage("""{"bookingList":[]}"""))
        val empty = ClassListViewModel()
        empty.requestClassListData()
        assertEquals(UiState.Empty, empty.awaitState { it == UiState.Empty })

        // A 500 status ends in an Error state; the server keeps queued responses in order, so this
        // one is served to the second view model.
        server.enqueue(MockResponse().setResponseCode(500))
        val failed = ClassListViewModel()
        failed.requestClassListData()
        assertEquals(UiState.Error(), failed.awaitState { it is UiState.Error })
    }

    @Test
    fun aFailedRefreshKeepsTheLessonsOnScreen() {
        server.enqueue(homePage("""{"bookingList":[{"title":"Lesson 1","classId":11}]}"""))
        val viewModel = ClassListViewModel()
        viewModel.requestClassListData()
        viewModel.awaitState { it == UiState.Success }

        server.enqueue(MockResponse().setResponseCode(500))
        viewModel.requestClassListData(true)
        val deadline = System.currentTimeMillis() + 5000
        // The refresh is the server's second request; this waits until it has arrived.
        while (server.requestCount < 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Twenty more rounds of 10 ms give the failed response time to reach the view model before
        // the state is checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }

        // A failed refresh leaves the Success state and the one lesson from the first load in
        // place, and the loading flag ends false.
        assertEquals(UiState.Success, viewModel.pageState)
        assertEquals(1, viewModel.pageData.classListCoreData.size)
        assertEquals(false, viewModel.loadingState.value)
    }

    @Test
    fun basicFunctionModeAsksNothingOfTheServer() {
        // Set before the view model is built, so requestClassListData reaches Success without any
        // request.
        HorizonBasePrefStore.setInBasicFunctionMode(true)
        val viewModel = ClassListViewModel()

        viewModel.requestClassListData()

        // Checked without waiting: on this path the state is already Success when the call
        // returns.
        assertEquals(UiState.Success, viewModel.pageState)
        assertEquals(true, viewModel.pageData.inBasicFunctionMode)
        assertEquals(0, server.requestCount)
    }
}
