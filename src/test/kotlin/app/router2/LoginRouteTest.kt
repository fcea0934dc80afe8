/*
 * Builds the solar-scheme router from LoginRoute, calls it directly from a bare activity, and
 * inspects the intent it starts. setUp registers the app's service classes with a local store,
 * clears cached service instances, sets the runtime delegate, the scheme supplier and the router
 * host, and logs out. The route must be built after this setup, since its URL is made with
 * RouterUtils.buildUri. Each case then checks where the route sends the user, depending on whether
 * user info is saved.
 */
package app.router2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.router.ActivityStarterAdapter
import app.AppContext
import app.init.HorizonBaseInitHelper
import app.router.UrlRouter
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import app.uri.RouterUtils
import app.uri.SolarRouterHolder
import app.uri.ValueSupplier
import app.uri.toSolarSchemeRouter
import com.vallenix.android.aries.dp.common.service.store.IStoreService
import com.vallenix.horizon.HomeActivity
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.logic.login.LoginActivity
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
 * `/login` as ModuleRegistry registers it: logged out, it opens the login page as the only page of its
 * task, with the route's arguments; logged in, it goes straight to a fresh home page.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRouteTest {

    @Before
    fun setUp() {
        DPServiceProvider.application = RuntimeEnvironment.getApplication()
        // Registers every class name the app lists, then overrides the store with the local one
        // from ClassListViewModelTest.
        DPServiceProvider.getServiceClassNames().putAll(AppServiceMap.createAppServiceMap())
        DPServiceProvider.getServiceClassNames()[IStoreService::class.java.canonicalName!!] = ClassListViewModelTest.LocalStoreService::class.java.name
        // Dropping every cached instance means each service is created again from the mappings
        // just set.
        DPServiceProvider.getServiceInstances().clear()
        AppContext.appRuntimeDelegate = HorizonBaseInitHelper()
        // as ModuleRegistry sets up the router: solar routes answer to the app's own scheme
        SolarRouterHolder.setSolarRouterDelegate(object : ValueSupplier {
            // Read on each get, so it follows whatever scheme AppContext reports at that moment.
            override fun get(): String = AppContext.getAppSchemeProvider().getAppScheme()
        })
        UrlRouter.setHost("horizon")
        // Each case starts logged out; the logged-in case saves a user itself.
        UserInfoHolder.clearUserInfo()
    }

    @After
    fun tearDown() {
        // no user left logged in for the next test of the process
        UserInfoHolder.clearUserInfo()
    }

    private fun routeLogin(): Activity {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // the route as ModuleRegistry adds it to the router, asked directly so no other test meets it
        val route = LoginRoute().toSolarSchemeRouter()
        // isFirstLogin travels in the URL query and must arrive at the started page as a Boolean
        // extra.
        val uri = Uri.parse(RouterUtils.buildUri("/login", mapOf("isFirstLogin" to "true")))
        // handleUrl runs only if canHandleUrl is true, and both must hold. ActivityStarterAdapter
        // lets the route start pages from the bare activity.
        assertTrue(route.canHandleUrl(uri) && route.handleUrl(ActivityStarterAdapter(activity), uri))
        return activity
    }

    @Test
    fun loggedOutTheLoginPageOpensAsTheOnlyPage() {
        val activity = routeLogin()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        // Only the two task flags are masked out and compared, so other flags do not matter. Both
        // must be set for the login page to be alone in a new task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, started.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // The query value true arrives as a Boolean extra, not as a string.
        assertTrue(started.getBooleanExtra("isFirstLogin", false))
    }

    @Test
    fun loggedInTheHomePageOpensFreshInstead() {
        // Saving any user info is enough for the route to take the logged-in branch.
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))

        routeLogin()

        // In this branch the page is started through the application, not the activity, so the
        // intent is read from the application's shadow.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, started.component!!.className)
        // Only CLEAR_TASK is checked here, so the home page replaces whatever was already in its
        // task.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
