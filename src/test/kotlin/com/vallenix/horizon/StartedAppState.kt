/*
 * Holds the shared set-up for tests that run the started app. LocalAppServices points the base-URL
 * and net service entries of DPServiceProvider at local test classes and later puts the previous
 * names back. AppRoutesState reaches private process-wide router and login-migration fields by
 * reflection. StartedAppRule combines the two as a JUnit rule and logs the user out afterwards.
 * awaitMain pumps the main looper while background threads answer.
 */
package com.vallenix.horizon

import android.os.Looper
import app.callback2.LoginMigrateManager
import app.router.UrlRouter
import app.text.UserInfoHolder
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.logic.login.LoginHelperTest
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The base-URL and net services that a test of the started app puts in place of the app's (on this machine's
 * server); [restore] puts back the names it found.
 */
class LocalAppServices {
    /**
     * The registry is keyed by each interface's canonical name; index 0 is the base-URL service
     * and index 1 the net service.
     */
    private val services = listOf(IBaseUrlService::class.java.canonicalName!!, IDPNetService::class.java.canonicalName!!)
    private var names = listOf<String?>()

    fun install() {
        // Stores the current names first, with null for a missing key, so that restore can tell a
        // replaced entry from an added one.
        names = services.map { DPServiceProvider.getServiceClassNames()[it] }
        DPServiceProvider.getServiceClassNames()[services[0]] = ClassListViewModelTest.LocalBaseUrlService::class.java.name
        DPServiceProvider.getServiceClassNames()[services[1]] = LoginHelperTest.LocalNetService::class.java.name
        // Drops any cached instances, so the next lookup builds the local classes.
        services.forEach { DPServiceProvider.getServiceInstances().remove(it) }
    }

    fun restore() {
        // If install never ran, names is empty and zip yields no pairs, so nothing is touched.
        services.zip(names).forEach { (service, name) ->
            if (name == null) DPServiceProvider.getServiceClassNames().remove(service) else DPServiceProvider.getServiceClassNames()[service] = name
            DPServiceProvider.getServiceInstances().remove(service)
        }
    }
}

/**
 * The router's handlers and the login migration live for the process, and each test's app registers its routes at
 * its start: [clear] zeroes the migration's count for a test that runs the app's start after consent, [restore]
 * empties the routes and puts back the migration's count.
 */
class AppRoutesState {
    private val routes = UrlRouter::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
    private val migrations = LoginMigrateManager::class.java.getDeclaredField("registerCount").apply { isAccessible = true }
    private var registered = 0

    fun clear() {
        // Saves the count before zeroing it; restore writes the saved value back.
        registered = migrations.getInt(LoginMigrateManager)
        migrations.setInt(LoginMigrateManager, 0)
    }

    fun restore() {
        (routes.get(UrlRouter) as MutableList<*>).clear()
        migrations.setInt(LoginMigrateManager, registered)
    }
}

/**
 * A test of the started app on this machine's server at [baseUrl]: [LocalAppServices] and [AppRoutesState] around
 * it, and no user left logged in after it.
 */
class StartedAppRule(private val baseUrl: () -> String = { "http://localhost:1" }) : ExternalResource() {
    private val appRoutes = AppRoutesState()
    private val localServices = LocalAppServices()

    override fun before() {
        // The URL supplier is read here, at the start of each test, so a server started before the
        // rule runs can supply its own address; the default points at port 1.
        ClassListViewModelTest.baseUrl = baseUrl()
        localServices.install()
        appRoutes.clear()
    }

    override fun after() {
        // Logs out first, so that no user leaks into the next test.
        UserInfoHolder.clearUserInfo()
        localServices.restore()
        appRoutes.restore()
    }
}

/** Runs the main looper until [done], for up to 5 s of real time (the app's network calls answer on other threads). */
fun awaitMain(done: () -> Boolean) {
    // After 5000 ms the loop stops without failing, so callers must assert their condition
    // themselves.
    val deadline = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        // The short sleep gives the network threads time to post their answers to the main looper.
        Thread.sleep(10)
    }
}
