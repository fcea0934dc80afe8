/*
 * Exercises PermissionManager's request path. Interceptors run first and may proceed or answer on
 * their own. Proceeding starts PermissionRequestActivity, whose system-dialog answer turns into
 * the granted callback or the denied callback with one permission's name. The events list records
 * interceptor and callback calls in the order they happen, and answerSystemDialog stands in for
 * the user at the dialog.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import com.vallenix.permission.android.leo.activity.PermissionRequestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionManagerTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own resumed host and an
     * empty events list.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = ArrayList<String>()

    /**
     * Every manager asks for CAMERA and then RECORD_AUDIO, with the interceptors added in the
     * order given.
     */
    private fun manager(vararg interceptors: PermissionInterceptor) = PermissionManager.Builder()
        .activity(host)
        .permissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        .apply { interceptors.forEach { interceptor(it) } }
        .build()

    /** Runs the request activity that the chain started, answering the system dialog with [results]. */
    private fun answerSystemDialog(vararg results: Int) {
        // nextStartedActivity takes the intent off the shadow's queue, and the class check proves
        // the chain launched the request activity.
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PermissionRequestActivity::class.java.name, started.component!!.className)
        // The names travel in the "permission" extra, and !! fails the test if the extra is
        // missing.
        val asked = started.getStringArrayExtra("permission")!!
        // Only create() is run, so the assert below shows the activity asks the system for the
        // same names, in the same order, from onCreate alone.
        val request = Robolectric.buildActivity(PermissionRequestActivity::class.java, started).create().get()
        assertEquals(asked.toList(), shadowOf(request).lastRequestedPermission.requestedPermissions.toList())
        // The results line up by index with asked, so the first result answers CAMERA and the
        // second answers RECORD_AUDIO.
        request.onRequestPermissionsResult(0, asked, results)
        // The result callbacks run only once the main looper is idled.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun grantedRequestRunsInterceptorsInOrderThenAsksTheSystem() {
        val logging = object : PermissionInterceptor {
            override fun intercept(chain: PermissionManager.Chain) {
                // The request holds both permissions, so this records "interceptor:2".
                events += "interceptor:" + chain.request().permissions().size
                chain.proceed()
            }
        }
        manager(logging).request({ events += "granted" }, { events += "denied:$it" })
        answerSystemDialog(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("interceptor:2", "granted"), events)
    }

    @Test
    fun partlyDeniedRequestNamesTheDeniedPermission() {
        manager().request({ events += "granted" }, { events += "denied:$it" })
        // Only the second permission, RECORD_AUDIO, is denied, and it alone is named.
        answerSystemDialog(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED)
        assertEquals(listOf("denied:" + Manifest.permission.RECORD_AUDIO), events)
    }

    @Test
    fun interceptorThatDoesNotProceedKeepsTheSystemDialogAway() {
        val stop = object : PermissionInterceptor {
            override fun intercept(chain: PermissionManager.Chain) {
                // The interceptor never calls proceed and answers with CAMERA denied, so the
                // denial is reported without any activity starting.
                chain.request().onResult()?.invoke(mapOf(Manifest.permission.CAMERA to false))
            }
        }
        manager(stop).request({ events += "granted" }, { events += "denied:$it" })
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf("denied:" + Manifest.permission.CAMERA), events)
    }

    @Test
    fun alreadyGrantedPermissionsAnswerAtOnce() {
        // With both permissions already granted on the application, the check passes before any
        // dialog.
        shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // A null denied callback is accepted here because it is never needed.
        manager().request({ events += "granted" }, null)
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(listOf("granted"), events)
    }
}
