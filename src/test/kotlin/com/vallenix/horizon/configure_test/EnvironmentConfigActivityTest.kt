/*
 * Checks EnvironmentConfigActivity end to end. Typed overrides are stored where RalmeRio and
 * AppPreferences read them back, a QR scan result fills the field whose button started the scan,
 * and clearing the config empties the fields and the current-config label. The activity is built
 * from the exact intent that EnvironmentConfigActivity.start produced from a
 * ConfigureTestActivity, so anything start puts on it is present. Each ConfigInputItemView is
 * typed into through its EditText, found by IdResources.et_input.
 */
package com.vallenix.horizon.configure_test

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.prefs.AppPreferences
import app.ralmerio.RalmeRio
import app.service.DPServiceProvider
import com.vallenix.android.aries.base.popup_task.QuietLogger
import com.vallenix.android.aries.dp.common.service.clog.CLogger
import com.vallenix.horizon.IdResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvironmentConfigActivityTest {

    @Before
    fun setUp() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
        DPServiceProvider.getServiceClassNames()[CLogger::class.java.canonicalName!!] = QuietLogger::class.java.name
    }

    private fun open(): EnvironmentConfigActivity {
        // The debug screen's entry starts it from that screen.
        val debugScreen = Robolectric.buildActivity(ConfigureTestActivity::class.java).setup().get()
        // Robolectric records the started intent instead of launching the activity, so the intent
        // is read back and the activity is built from it by hand.
        EnvironmentConfigActivity.start(debugScreen)
        val intent = shadowOf(debugScreen).nextStartedActivity
        return Robolectric.buildActivity(EnvironmentConfigActivity::class.java, intent).setup().get()
    }

    /**
     * setText on this EditText acts like typing, so the field's own handling of the text runs.
     */
    private fun ConfigInputItemView.input() = findViewById<EditText>(IdResources.et_input)

    @Test
    fun typedOverridesAreKeptAndReadBackByTheApp() {
        val activity = open()

        activity.binding.configWebUrl.input().setText("https://portal.example/web/aitutor/br/feature-x/classroom.html")
        activity.binding.configCreatorOnline.input().setText("https://creator.test.example/")
        activity.binding.configVenvHost.input().setText("https://venv9.test.example:8080/path")
        // Runs work the text changes posted to the main looper before the stored values are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://portal.example/web/aitutor/br/feature-x/classroom.html", RalmeRio.getWebUrl())
        assertEquals("https://creator.test.example/", RalmeRio.getCreatorUrl())
        // Only the host is saved: the scheme, port 8080 and /path of the typed URL are dropped.
        assertEquals("venv9.test.example", AppPreferences.venvHost)
    }

    @Test
    fun scannedCodeFillsTheFieldThatAskedForIt() {
        val activity = open()

        // Each field has its own scan button; the template field's button uses request code 2005,
        // and that code is how the result finds its field.
        activity.binding.config2dxTemplate.findViewById<TextView>(IdResources.tv_qr_scan).performClick()
        val scan = shadowOf(activity).nextStartedActivityForResult
        assertEquals(2005, scan.requestCode)
        // receiveResult delivers the result to the activity against the recorded scan intent.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", "https://template.test.example/"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("https://template.test.example/", activity.binding.config2dxTemplate.getText())
        assertEquals("https://template.test.example/", RalmeRio.getTemplateUrl())
    }

    @Test
    fun clearingTheConfigDropsOverridesAndTheHint() {
        // A preset title and an enabled web URL override, so the activity opens with a current
        // config to clear.
        AppPreferences.quickEnvTitle = "venv-7"
        RalmeRio.setWebUrlEnabled(true)
        RalmeRio.setWebUrl("https://portal.example/web/aitutor/br/feature-x/classroom.html")
        val activity = open()
        // The label carries the preset title inside its brackets.
        assertEquals("当前虚环境配置：【venv-7】", activity.binding.currentConfigText.text.toString())

        activity.binding.clearConfigButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After clearing, the label shows its no-config text and the web URL field is empty.
        assertEquals("当前虚环境配置：无", activity.binding.currentConfigText.text.toString())
        assertEquals("", activity.binding.configWebUrl.getText())
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // A single child in the content frame shows that clearing leaves no extra view attached
        // there.
        assertEquals(1, content.childCount)
    }
}
