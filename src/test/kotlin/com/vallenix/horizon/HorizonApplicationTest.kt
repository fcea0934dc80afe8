/*
 * Checks the app's start in two stages: before privacy consent, the service registry, image
 * pipeline, consent flag, runtime delegate and routes are set up, and only after consent and
 * initFullSdks does the Cocos plugin receive the application. StartedAppRule swaps in local
 * services and resets the process-wide router and migration state around each test.
 */
package com.vallenix.horizon

import android.app.Activity
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.router.UrlRouter
import app.service.DPServiceProvider
import app.uri.RouterUtils
import com.vallenix.android.aries.dp.service.cocos.CocosV2NativeInterface
import com.facebook.drawee.backends.pipeline.Fresco
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HorizonApplicationTest {

    /**
     * The cast fails if Robolectric's application is not a HorizonApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as HorizonApplication

    // The router's handlers and the login migration live for the process; this test leaves them as it found them.
    // Once the user agrees, each new page registers the device: on this machine's services.
    @get:Rule
    val startedApp = StartedAppRule()

    /**
     * Routes the path from a bare activity and returns the class that activity was asked to start,
     * or null if nothing was started.
     */
    private fun routedTo(path: String): String? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri(path))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun beforeConsentTheCorePluginsAndTheRoutesRun() {
        // the service registry, key-value store, image pipeline and the app's own routes are up ...
        assertSame(app, DPServiceProvider.application)
        assertTrue(Fresco.hasBeenInitialized())
        assertFalse(HorizonBasePrefStore.isPrivacyAgreementAccepted())
        assertTrue(AppContext.appRuntimeDelegate is HorizonBaseInitHelper)
        // "/home" must already resolve before consent, which means the app's own routes are
        // registered at startup.
        assertEquals(HomeActivity::class.java.name, routedTo("/home"))
        // ... and the SDK plugins wait for consent
        assertNotSame(app, cocosApplication())
    }

    @Test
    fun consentStartsTheSdkPlugins() {
        // Consent is stored before initFullSdks so that the SDK start sees it.
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()

        assertSame(app, cocosApplication())
    }

    /**
     * Reads the private static field reflectively, hence get(null); it holds the application only
     * once the plugin has been started.
     */
    private fun cocosApplication() =
        CocosV2NativeInterface::class.java.getDeclaredField("application").apply { isAccessible = true }.get(null)
}
