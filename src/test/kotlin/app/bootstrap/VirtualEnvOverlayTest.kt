/*
 * Checks the hint overlay that updateOverlay manages on an activity. Each call reads the quick
 * environment title from AppPreferences and the web URL switch and URL from RalmeRio. It shows at
 * most one TextView in the content frame, and removes it once both settings are cleared.
 * DPServiceProvider is initialised before each case.
 */
package app.bootstrap

import android.app.Activity
import android.view.ViewGroup
import android.widget.TextView
import app.prefs.AppPreferences
import app.ralmerio.RalmeRio
import app.service.DPServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VirtualEnvOverlayTest {

    @Before
    fun registerServices() {
        DPServiceProvider.init(RuntimeEnvironment.getApplication(), false)
    }

    /**
     * Finds the hint as the only direct TextView child of android.R.id.content. singleOrNull gives
     * null both when there is none and when there are two, so a duplicated hint fails the
     * assertion below instead of passing.
     */
    private fun Activity.overlay(): TextView? {
        val content = findViewById<ViewGroup>(android.R.id.content)
        return (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<TextView>().singleOrNull()
    }

    @Test
    fun hintNamesTheQuickConfigAndWebBuildAndGoesWhenCleared() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val overlay = VirtualEnvOverlay()
        AppPreferences.quickEnvTitle = "venv-7"
        RalmeRio.setWebUrlEnabled(true)
        RalmeRio.setWebUrl("https://portal.example/web/aitutor/br/feature-x/classroom.html?id=1")

        overlay.updateOverlay(activity)
        // Shown again on the next resume: one hint, not two.
        overlay.updateOverlay(activity)
        // The expected text has three lines: the fixed heading, the quick config title venv-7, and
        // feature-x, which comes from the web URL set above.
        assertEquals("已启用虚环境\nvenv-7\nfeature-x", activity.overlay()!!.text.toString())

        // Clearing the title and turning the web URL off must remove the view altogether, not
        // leave an empty hint.
        AppPreferences.quickEnvTitle = ""
        RalmeRio.setWebUrlEnabled(false)
        overlay.updateOverlay(activity)
        assertNull(activity.overlay())
    }
}
