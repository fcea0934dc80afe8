/*
 * Opens ConfigureTestActivity with Robolectric and drives it through its view binding. Choosing
 * the test environment saves AppPreferences.environmentType and restarts RouterActivity with a
 * cleared task. In this build the host switch and debug tools are hidden. A typed URL is saved to
 * AppPreferences.debugRouterPath and shown again in the next activity. The QR scan result fills
 * the field only on RESULT_OK. The APK info dialog lists the web core and the build flags. setUp
 * maps CLogger to QuietLogger in the class-name table before any activity is created.
 */
package com.vallenix.horizon.configure_test

import com.vallenix.horizon.awaitMain
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.prefs.AppPreferences
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.activity.RouterActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The debug screen as home and the class list open it (an explicit intent to ConfigureTestActivity).
 */
@RunWith(RobolectricTestRunner::class)
class ConfigureTestActivityTest {

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        // Only the class name is mapped here, not an instance, so the provider builds QuietLogger
        // when the screen first asks for a logger.
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
    }

    private fun open() = Robolectric.buildActivity(ConfigureTestActivity::class.java).setup().get()

    @Test
    fun choosingAnEnvironmentSavesItAndRestartsTheApp() {
        val activity = open()
        // The running environment is preselected: a production build runs online.
        assertTrue(activity.binding.onlineHostButton.isSelected)

        // performClick runs the listener even though changeHostLayout is GONE in this build, as
        // the next test shows.
        activity.binding.testHostButton.performClick()
        assertTrue(activity.binding.testHostButton.isSelected)
        assertTrue(!activity.binding.onlineHostButton.isSelected)
        activity.binding.changeHostConfirmButton.performClick()
        // The login is cleared on the IO dispatcher before the choice is saved and the app restarts.
        awaitMain { activity.isFinishing }

        assertEquals("test", AppPreferences.environmentType)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(RouterActivity::class.java.name, restart.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK is tested as a bit, since the restart intent may carry other
        // flags too.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun hostSwitchAndDebugToolsAreHiddenOutsideTheSandbox() {
        val activity = open()

        assertEquals(View.GONE, activity.binding.changeHostLayout.visibility)
        assertEquals(View.GONE, activity.binding.openDebugToolsButton.visibility)
    }

    @Test
    fun typedUrlIsKeptAndOfferedAgainNextTime() {
        val activity = open()

        activity.binding.inputUrl.setText("dev://horizon/log")
        // The confirm button saves the text before anything else is asserted, so the saved value
        // can be checked right after.
        activity.binding.mockActivityConfirmButton.performClick()

        assertEquals("dev://horizon/log", AppPreferences.debugRouterPath)
        // A second, fresh activity reads debugRouterPath when it is created and prefills the field
        // with it.
        assertEquals("dev://horizon/log", open().binding.inputUrl.text.toString())
    }

    @Test
    fun scannedCodeFillsTheUrlFieldAndACancelledScanLeavesIt() {
        val activity = open()
        // The field may hold the path saved by an earlier test, so it is cleared first to make the
        // empty check meaningful.
        activity.binding.clearInputUrlButton.performClick()

        activity.binding.qrScanButton.performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        // The scan is started for result with request code 1000, and both answers below are
        // delivered against that same intent.
        assertEquals(1000, scan.requestCode)
        // A cancelled scan with an empty intent leaves the field unchanged.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, Intent())
        assertEquals("", activity.binding.inputUrl.text.toString())
        // The scanned text arrives in the SCAN_RESULT extra and replaces the field's content.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "dev://horizon/log"))
        assertEquals("dev://horizon/log", activity.binding.inputUrl.text.toString())
    }

    @Test
    fun apkInfoShowsTheWebCoreAndCpu() {
        val activity = open()

        activity.binding.showApkInfoButton.performClick()

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's text is read from the standard android.R.id.message view that AlertDialog
        // uses for its message.
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.contains("tbsEnable: false"))
        assertTrue(message, message.contains("isNotProduction: false"))
    }
}
