package classroom

import android.Manifest
import android.app.Activity
import app.callback2.LoginMigrateManager
import app.router.UrlRouter
import app.service.DPServiceProvider
import app.text.UserInfoHolder
import app.uri.RouterUtils
import com.vallenix.android.aries.dp.common.service.net.IBaseUrlService
import com.vallenix.android.aries.dp.common.service.net.IDPNetService
import com.vallenix.horizon.HorizonApplication
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.classlist.viewmodel.ClassListViewModelTest
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import com.vallenix.horizon.logic.login.LoginHelperTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** `/classroom` in the running app: its routes, a logged-in user, the microphone granted; the room is built by Hilt. */
@RunWith(RobolectricTestRunner::class)
class ClassroomRouteHandlerTest {

    private val app get() = RuntimeEnvironment.getApplication() as HorizonApplication
    private val routes = UrlRouter::class.java.getDeclaredField("interceptors").apply { isAccessible = true }
    private val migrations = LoginMigrateManager::class.java.getDeclaredField("registerCount").apply { isAccessible = true }
    private var registered = 0
    private val services = listOf(IBaseUrlService::class.java.canonicalName!!, IDPNetService::class.java.canonicalName!!)
    private lateinit var serviceNames: List<String?>

    @Before
    fun setUp() {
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
        UserInfoHolder.clearUserInfo()
        services.zip(serviceNames).forEach { (service, name) ->
            if (name == null) DPServiceProvider.getServiceClassNames().remove(service) else DPServiceProvider.getServiceClassNames()[service] = name
            DPServiceProvider.getServiceInstances().remove(service)
        }
        (routes.get(UrlRouter) as MutableList<*>).clear()
        migrations.setInt(LoginMigrateManager, registered)
    }

    @Test
    fun theClassroomRouteOpensTheRoomThroughHilt() {
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/classroom"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DemoClassroomActivity::class.java.name, started.component!!.className)
        val room = Robolectric.buildActivity(DemoClassroomActivity::class.java, started).create().get()
        assertNotNull(room.moduleManager)
        assertNotNull(room.coreService)
    }
}
