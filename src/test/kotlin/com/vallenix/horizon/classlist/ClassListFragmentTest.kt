/*
 * Shows ClassListFragment in a FragmentActivity whose network calls go to a local MockWebServer.
 * setUp initializes Fresco once per process and routes home-page requests to homePage, counting
 * them; every other path gets 404. It then fills DPServiceProvider's registry from the app and
 * Luban maps and overrides the base-URL, net, store and DLogger services with test classes from
 * sibling tests. Stored instances are cleared so the overrides apply, and basic function mode is
 * turned off. Each test sets homePage, shows the fragment and waits on the main thread with
 * awaitMain until the screen reaches the state it checks.
 */
package com.vallenix.horizon.classlist

import com.vallenix.horizon.awaitMain
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.dlog.DLogger
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.android.aries.dp.common.ui.recyclerview.AriesRefreshAndLoadMoreRecyclerView
import com.vallenix.android.aries.dp.common.ui.view.AriesStateView
import com.vallenix.horizon.IdResources
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.classlist.provider.ClassListRowsTest
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.dialog.UserPrivacyAgreementDialog
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.RecordedRequest
import service.registry.LubanServiceMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import service.registry.AppServiceMap

/**
 * The class list as the home screen shows it: ClassListFragment asks its view model for the lessons
 * (answered by a local server through the base-URL service) and lists them, or shows its state view.
 */
@RunWith(RobolectricTestRunner::class)
class ClassListFragmentTest {

    private val server = MockWebServer()
    /**
     * A var, so a test can change the answer after the screen is up; the dispatcher reads it on
     * every request, and 500 is the default.
     */
    private var homePage: MockResponse = MockResponse().setResponseCode(500)
    /**
     * Atomic because dispatch runs on the server's own thread while the test reads the count on
     * the main thread.
     */
    private val homePageRequests = java.util.concurrent.atomic.AtomicInteger()

    @Before
    fun setUp() {
        // the app's start-up initializes Fresco before any screen shows an image view
        if (!Fresco.hasBeenInitialized()) {
            val app = RuntimeEnvironment.getApplication()
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        }
        // the lessons come from the home-page call; anything else the screen asks for (its remote
        // config) finds nothing
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.startsWith("/horizon-class-path/web/android/home-page")) {
                    homePageRequests.incrementAndGet()
                    homePage
                } else {
                    MockResponse().setResponseCode(404)
                }
        }
        server.start()
        // server.url("/") ends in a slash; the trailing one is trimmed before it becomes the base
        // URL used by the local services.
        ClassListViewModelTest.baseUrl = server.url("/").toString().trimEnd('/')
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames().putAll(LubanServiceMap.createLubanServiceMap())
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = ClassListViewModelTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        DPServiceProvider.getServiceClassNames()[DLogger::class.java.canonicalName!!] = ClassListRowsTest.QuietLogger::class.java.name
        // Instances made by earlier tests would otherwise keep serving in place of the overridden
        // names.
        DPServiceProvider.getServiceInstances().clear()
        HorizonBasePrefStore.setInBasicFunctionMode(false)
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    private fun lessons(body: String) = MockResponse().setBody(body).setHeader("Content-Type", "application/json")

    private lateinit var activity: FragmentActivity

    private fun showClassList(): View {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // A generated id gives the fragment transaction a container it can find.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = ClassListFragment()
        // commitNow attaches the fragment right away, so requireView does not throw.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun lessonsAreListedWithTheLogoAtTheEnd() {
        // Two lessons plus the logo row at the end give an item count of 3.
        homePage = lessons("""{"title":"My lessons","bookingList":[{"title":"Lesson 1","classId":11},{"title":"Lesson 2","classId":12}]}""")
        val root = showClassList()
        val list = root.findViewById<AriesRefreshAndLoadMoreRecyclerView>(IdResources.rv_content).recyclerView

        // The response comes back over the local server asynchronously, so the count is polled
        // rather than read once.
        awaitMain { (list.adapter?.itemCount ?: 0) == 3 }

        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.VISIBLE, root.findViewById<View>(IdResources.rv_content).visibility)
        assertEquals(View.GONE, root.findViewById<AriesStateView>(IdResources.state_view).visibility)
    }

    @Test
    fun aServerErrorShowsTheErrorStateThatRetriesOnTap() {
        // homePage still holds the default 500, so the first load fails.
        val root = showClassList()
        val stateView = root.findViewById<AriesStateView>(IdResources.state_view)

        awaitMain { stateView.isErrorState() }
        assertTrue(stateView.isErrorState())
        assertEquals(View.VISIBLE, stateView.visibility)

        homePage = lessons("""{"bookingList":[{"title":"Lesson 1","classId":11}]}""")
        // The count is taken before the tap, so a larger count afterwards proves the tap sent a
        // new request.
        val asked = homePageRequests.get()
        stateView.performClick()
        awaitMain { !stateView.isVisible }
        assertTrue(homePageRequests.get() > asked)
        assertEquals(View.GONE, stateView.visibility)
    }

    @Test
    fun inBasicFunctionModeTheListGivesWayToTheLoginPromptThatAsksForConsent() {
        // Set before the fragment is created, so its first layout already reflects basic function
        // mode.
        HorizonBasePrefStore.setInBasicFunctionMode(true)
        val root = showClassList()
        awaitMain { root.findViewById<View>(IdResources.login_register_btn) != null }

        assertEquals(View.GONE, root.findViewById<View>(IdResources.rv_content).visibility)
        root.findViewById<View>(IdResources.login_register_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.supportFragmentManager.fragments.any { it is UserPrivacyAgreementDialog })
        // In basic function mode the home page is never requested.
        assertEquals(0, homePageRequests.get())
    }
}
