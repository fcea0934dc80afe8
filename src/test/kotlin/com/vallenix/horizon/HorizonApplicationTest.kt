package com.vallenix.horizon

import android.app.Activity
import app.AppContext
import app.callback2.LoginMigrateManager
import app.init.HorizonBaseInitHelper
import app.router.UrlRouter
import app.service.DPServiceProvider
import app.uri.RouterUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.logic.login.LoginHelperTest
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HorizonApplicationTest {

    private val app get() = RuntimeEnvironment.getApplication() as HorizonApplication

    private val routes = UrlRouter::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
    private val migrations = LoginMigrateManager::class.java.getDeclaredField("registerCount").apply { isAccessible = true }
    private var registered = 0
    private val services = listOf(IBaseUrlService::class.java.canonicalName!!, IDPNetService::class.java.canonicalName!!)
    private var serviceNames = listOf<String?>()

    /** The router's handlers and the login migration live for the process; this test leaves them as it found them. */
    @Before
    fun setUp() {
        // once the user agrees, each new page registers the device: on this machine's services
        ClassListViewModelTest.baseUrl = "http://localhost:1"
        serviceNames = services.map { DPServiceProvider.getServiceClassNames()[it] }
        DPServiceProvider.getServiceClassNames()[IBaseUrlService::class.java.canonicalName!!] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[IDPNetService::class.java.canonicalName!!] = LoginHelperTest.LocalNetService::class.java.name
        DPServiceProvider.getServiceInstances().remove(IBaseUrlService::class.java.canonicalName!!)
        DPServiceProvider.getServiceInstances().remove(IDPNetService::class.java.canonicalName!!)
        (routes.get(UrlRouter) as MutableList<*>).clear()
        registered = migrations.getInt(LoginMigrateManager)
        migrations.setInt(LoginMigrateManager, 0)
    }

    @After
    fun tearDown() {
        (routes.get(UrlRouter) as MutableList<*>).clear()
        migrations.setInt(LoginMigrateManager, registered)
        services.zip(serviceNames).forEach { (service, name) ->
            if (name == null) DPServiceProvider.getServiceClassNames().remove(service) else DPServiceProvider.getServiceClassNames()[service] = name
            DPServiceProvider.getServiceInstances().remove(service)
        }
    }

    private fun routedTo(path: String): String? {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri(path))
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun beforeConsentOnlyTheCorePluginsRun() {
        // the service registry, key-value store and image pipeline are up ...
        assertSame(app, DPServiceProvider.application)
        assertTrue(Fresco.hasBeenInitialized())
        assertFalse(HorizonBasePrefStore.isPrivacyAgreementAccepted())
        // ... and the routes wait for consent
        assertFalse(UrlRouter.matchesInterceptor(RouterUtils.buildUri("/home")))
    }

    @Test
    fun consentStartsTheSdkPluginsAndTheRoutes() {
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()

        assertTrue(AppContext.appRuntimeDelegate is HorizonBaseInitHelper)
        assertEquals(HomeActivity::class.java.name, routedTo("/home"))
    }
}
