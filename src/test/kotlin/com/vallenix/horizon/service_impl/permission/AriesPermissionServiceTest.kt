/*
 * Checks the IPermissionService that DPServiceProvider.init registers. It reports microphone
 * access as missing and names it, and adding VIBRATE does not change the name. Once Robolectric
 * grants the permission, it reports it as held, names nothing, and calls the granted callback
 * during requestPermission itself.
 */
package com.vallenix.horizon.service_impl.permission

import android.Manifest
import androidx.fragment.app.FragmentActivity
import app.service.DPServiceProvider
import com.vallenix.android.aries.dp.common.service.permission.IPermissionService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AriesPermissionServiceTest {

    @Test
    fun theRegisteredServiceNamesWhatIsMissingAndAllowsAtOnceOnceGranted() {
        val app = RuntimeEnvironment.getApplication()
        DPServiceProvider.init(app, false)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val service = DPServiceProvider.getInstance<IPermissionService>()
        val mic = arrayOf(Manifest.permission.RECORD_AUDIO)

        assertFalse(service.hasPermission(activity, *mic))
        assertEquals("麦克风", service.findMatchPermissionReturnString(mic + Manifest.permission.VIBRATE))

        shadowOf(app).grantPermissions(*mic)
        assertTrue(service.hasPermission(activity, *mic))
        // With everything granted the name is the empty string.
        assertEquals("", service.findMatchPermissionReturnString(mic))
        var allowed = false
        service.requestPermission(activity, mic, null, { allowed = true }, { fail("denied $it") })
        // Checked right after the call with no looper idled, so the granted path calls back
        // synchronously.
        assertTrue(allowed)
    }
}
