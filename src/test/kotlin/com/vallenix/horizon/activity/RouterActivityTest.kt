/*
 * Starts RouterActivity and SchemeRouterActivity under Robolectric and checks where incoming
 * intents go. A launcher intent opens SplashActivity. A VIEW link is forwarded unchanged by
 * SchemeRouterActivity and then dispatched to the handler registered for its path. A link with an
 * unknown path falls back to the /home handler, and a link delivered to a running router through
 * newIntent is routed as well. UrlRouter's handler list lives for the whole process, so it is
 * emptied through reflection before and after each test. The CLogger mapping is swapped for
 * QuietLogger and then restored.
 */
package com.vallenix.horizon.activity

import android.content.Intent
import android.net.Uri
import app.router.ActivityStarter
import app.router.UrlRouter
import app.router3.HorizonSolarHandler
import app.service.DPServiceProvider
import app.uri.toNativeSchemeRouter
import com.tencent.mmkv.MMKV
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RouterActivityTest {

    /**
     * Returns true to claim every URI it is given, and records each one as a string so the exact
     * link, query included, can be compared.
     */
    private class Recording(path: String) : HorizonSolarHandler(path) {
        val routed = mutableListOf<String>()
        override fun handleRoute(routerContext: ActivityStarter, uri: Uri): Boolean {
            routed.add(uri.toString())
            return true
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /** The router's handlers live for the process; each test here starts and ends with none. */
    private fun clearRoutes() {
        // interceptors is private on the UrlRouter object, so it is cleared through reflection.
        val field = UrlRouter::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
        (field.get(UrlRouter) as MutableList<*>).clear()
    }
    private lateinit var savedNames: Map<String, String>

    @Before
    fun startServices() {
        DPServiceProvider.init(app, false)
        MMKV.initialize(app)
        // A copy is taken before the CLogger entry is overwritten, so restoreServices can put back
        // the original mapping.
        savedNames = HashMap(DPServiceProvider.interfaceToImplMap)
        // the pages log their visits to the clog; these tests do not look at them
        DPServiceProvider.interfaceToImplMap[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
        // Removes any cached CLogger instance, so the next lookup builds QuietLogger from the new
        // mapping.
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
        clearRoutes()
    }

    @After
    fun restoreServices() {
        // putAll overwrites the QuietLogger entry with the saved class name.
        DPServiceProvider.interfaceToImplMap.putAll(savedNames)
        // The QuietLogger instance is dropped, so later tests that look up CLogger build it from
        // the restored mapping.
        DPServiceProvider.getServiceInstances().remove(CLogger::class.java.canonicalName!!)
        clearRoutes()
    }

    @Test
    fun launcherIntentOpensTheSplashScreen() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val router = Robolectric.buildActivity(RouterActivity::class.java, launch).setup().get()

        // The launcher intent carries no data, so the router starts the splash screen and finishes
        // itself.
        assertEquals(SplashActivity::class.java.name, shadowOf(router).nextStartedActivity.component?.className)
        assertTrue(router.isFinishing)
    }

    @Test
    fun viewLinkIsDispatchedToTheHandlerOfItsPathAndAnUnknownOneOpensHome() {
        val home = Recording("/home")
        val replay = Recording("/replayVideo")
        // as ModuleRegistry registers the routes
        UrlRouter.setHost("horizon")
            .addInterceptor(replay.toNativeSchemeRouter()).addInterceptor(home.toNativeSchemeRouter())

        // a VIEW link comes in through SchemeRouterActivity, which hands it on unchanged
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("dev://horizon/replayVideo?id=7"))
        val scheme = Robolectric.buildActivity(SchemeRouterActivity::class.java, link).setup().get()
        val forwarded = shadowOf(scheme).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, forwarded.component?.className)
        assertTrue(scheme.isFinishing)

        Robolectric.buildActivity(RouterActivity::class.java, forwarded).setup()
        // The handler receives the full link, query included, as SchemeRouterActivity forwarded
        // it.
        assertEquals(listOf("dev://horizon/replayVideo?id=7"), replay.routed)

        val unknown = Intent(Intent.ACTION_VIEW, Uri.parse("dev://horizon/nowhere"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, unknown).setup().get()
        assertEquals(listOf("dev://horizon/home"), home.routed)
        assertTrue(router.isFinishing)
    }

    @Test
    fun aSecondLinkDeliveredToTheRunningRouterIsRoutedItself() {
        val replay = Recording("/replayVideo")
        UrlRouter.setHost("horizon").addInterceptor(replay.toNativeSchemeRouter())

        val first = Intent(Intent.ACTION_VIEW, Uri.parse("dev://horizon/replayVideo?id=7"))
        val router = Robolectric.buildActivity(RouterActivity::class.java, first).setup()
        // newIntent reaches the already created router, which routes this second link on its own
        // rather than ignoring it.
        router.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dev://horizon/replayVideo?id=8")))

        assertEquals(listOf("dev://horizon/replayVideo?id=7", "dev://horizon/replayVideo?id=8"), replay.routed)
    }
}
