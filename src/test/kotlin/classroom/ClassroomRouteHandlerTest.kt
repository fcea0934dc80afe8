/*
 * Prepares the app, routes /classroom from a bare activity, and checks that the router started
 * DemoClassroomActivity. It then creates that activity from the started intent and expects its
 * module manager and core service to be set. Only create() runs, so the room is never started or
 * resumed, and no lesson server is involved.
 */
package classroom

import android.Manifest
import android.app.Activity
import app.router.UrlRouter
import app.text.UserInfoHolder
import app.uri.RouterUtils
import com.vallenix.horizon.HorizonApplication
import com.vallenix.horizon.StartedAppRule
import com.vallenix.horizon.base.datasource.HorizonBasePrefStore
import com.vallenix.horizon.base.userinfo.UserInfo
import com.vallenix.horizon.live.classroom.DemoClassroomActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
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
    @get:Rule
    val startedApp = StartedAppRule()

    @Test
    fun theClassroomRouteOpensTheRoomThroughHilt() {
        // Same order as the lesson test: privacy accepted, SDKs initialised, user saved,
        // microphone granted, all before routing.
        HorizonBasePrefStore.setPrivacyAgreementAccepted(true)
        app.initFullSdks()
        UserInfoHolder.saveUserInfo(UserInfo(nickname = "小明"))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        UrlRouter.routeUrlFromActivity(activity, RouterUtils.buildUri("/classroom"))

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DemoClassroomActivity::class.java.name, started.component!!.className)
        // Only create() runs, so the two non-null fields must be set during creation.
        val room = Robolectric.buildActivity(DemoClassroomActivity::class.java, started).create().get()
        assertNotNull(room.moduleManager)
        assertNotNull(room.coreService)
    }
}
